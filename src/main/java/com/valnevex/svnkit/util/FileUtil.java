/*
 * Removes a file or a whole folder tree, working recursively.
 */
package com.valnevex.svnkit.util;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

	/**
	 * 删除文件或文件夹及其下的所有文件
	 */
	public static void deleteAllFileAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAllFileAll(child);
			}
		}
		// Runs after the loop, because a folder can only be deleted once its children are gone.
		file.delete();
	}
}
