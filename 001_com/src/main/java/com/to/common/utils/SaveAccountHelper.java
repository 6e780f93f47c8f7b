/*
 * Renders a view tree into an ARGB bitmap and writes it as a PNG in the public Pictures folder. It
 * returns true only if the file was created and compression succeeded.
 */
package com.to.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a picture of the login form (the new account and its password) to the shared pictures
 * folder, so the player keeps them.
 */
public class SaveAccountHelper {

    public static boolean save(ViewGroup root, Activity activity) {
        // A view not yet laid out has zero size, and createBitmap would throw on it, so this
        // returns false.
        if (root == null || activity == null || root.getWidth() <= 0 || root.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first so that transparent parts of the form come out on a solid
        // background.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            // The millisecond timestamp gives each save made in a different millisecond its own
            // file.
            File file = FileUtils.createFile(new File(dir, "account_" + System.currentTimeMillis() + ".png").getAbsolutePath());
            try (OutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            AppLogger.error("TOSDK", "SaveAccountHelper", e.getMessage());
            return false;
        } finally {
            // Runs on every exit path, after compress is done, to free the pixel memory.
            bitmap.recycle();
        }
    }
}
