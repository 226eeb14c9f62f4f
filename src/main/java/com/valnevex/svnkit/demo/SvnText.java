package com.valnevex.svnkit.demo;

import com.valnevex.svnkit.SvnImpl;
import com.valnevex.svnkit.client.SvnClientManage;

import java.io.File;

public class SvnText {
	public static void main(String[] args) {
		SvnClientManage svnClientManage = new SvnClientManage("root", "<svn-password>", "https://svn-host.example/svn");
		SvnImpl svn = svnClientManage.getMethod();
		String svnUrl = "TEXT/login.css";
		String filePath = "E:/pdm/download/text";
	    System.out.println(svn.export(svnUrl, filePath, ""));

	}
	/**
	 * 创建不存在的文件
	 * 
	 * @param fileSavePath
	 */
	public static boolean createFolder(String fileSavePath) {
		// The same path is passed twice, so the retry after creating the parent makes the same
		// directory.
		return fileMkdirs(fileSavePath, fileSavePath);
	}
	/**
	 * A file at the path is deleted and replaced by a directory. Returns false when no directory
	 * could be made.
	 */
	public static boolean fileMkdirs(String fileSavePath, String fileNewPath) {
		File file = new File(fileSavePath);
		if (file.exists()) {
			if (file.isDirectory()) {
				return true;
			} else {
				return file.delete() && file.mkdirs();
			}
		} else if (file.mkdirs()) {
		} else {
			// 直接创建失败时先创建上级目录，再重新创建目标目录
			if (file.getParent() != null && fileMkdirs(file.getParent(), fileNewPath)) {
				return new File(fileNewPath).mkdirs();
			}
			return false;
		}
		return true;
	}
}
