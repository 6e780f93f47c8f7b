/*
 * Small java.io file helpers: find external storage, create a file with its parent folders, write
 * and read whole files as UTF-8, and delete. Creating and writing throw IOException. Reading and
 * deleting turn failures into their return values.
 */
package com.to.common.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * The shared external storage, or null while it is not mounted.
     */
    public static File getExternalDir() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory();
    }

    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // Parent folders come first because createNewFile fails when the folder is missing. A bare
        // file name has a null parent and skips this step.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("mkdirs failed: " + parent);
        }
        // An existing file is returned as it is, with its content intact.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("create failed: " + path);
        }
        return file;
    }

    public static void writeString(File file, String content) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The file's text, or "" when it is missing or unreadable.
     */
    public static String readString(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        // The buffer is sized from the length before the file is opened. Bytes added later are not
        // read. If the file shrinks, the loop stops early at end of stream and only the bytes read
        // are decoded.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A path that is already absent reports true, so a missing file counts as deleted.
        return !file.exists() || file.delete();
    }
}
