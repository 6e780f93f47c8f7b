/*
 * Helpers for building File objects from possibly blank paths, deleting single files or whole
 * directory trees, and decoding a bitmap from a path. deleteByPath and deleteDirectory route
 * through toFileIfNotBlank and deleteFile, so blank paths and directories are filtered before any
 * delete is attempted.
 */
package com.to.base.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

	/**
	 * 安全创建文件对象
	 */
	public static File toFileIfNotBlank(String path) {
		return isBlank(path) ? null : new File(path);
	}

	/**
	 * 判断字符串是否为空白串
	 */
	private static boolean isBlank(String path) {
		// Null, empty and all-whitespace strings all count as blank.
		if (path == null) {
			return true;
		}
		int len = path.length();
		for (int i = 0; i < len; i++) {
			if (!Character.isWhitespace(path.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 根据路径删除文件
	 */
	public static boolean deleteByPath(String path) {
		return deleteFile(toFileIfNotBlank(path));
	}

	/**
	 * 删除文件
	 */
	public static boolean deleteFile(File file) {
		// Returns true when the file does not exist or is a regular file that was deleted. Returns
		// false for null, for a directory, and for a failed delete.
		return file != null && (!file.exists() || file.isFile() && file.delete());
	}

	/**
	 * 根据目录删除目录下所有文件
	 */
	public static boolean deleteDirectory(String path) {

		// Appends a trailing separator so the directory test and listing see a directory path.
		if (!path.endsWith(File.separator)) {
			path = path + File.separator;
		}
		File dirFile = new File(path);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		File[] files = dirFile.listFiles();
		if(files==null){
			return false;
		}
		// Recurses into subdirectories and stops at the first failed delete. The directory itself
		// is removed only after all its children are gone.
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				flag = deleteByPath(files[i].getAbsolutePath());
			} else {
				flag = deleteDirectory(files[i].getAbsolutePath());
			}
			if (!flag) {
				break;
			}
		}
		if (!flag) {
			return false;
		}
		return dirFile.delete();
	}

	public static Bitmap decodeBitmap(String path) {
		Bitmap bm = null;
		// The stream is closed by try-with-resources. Null comes back on an I/O error or when
		// BitmapFactory cannot decode the data.
		try (FileInputStream in = new FileInputStream(path)) {
			bm = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bm;
	}
}
