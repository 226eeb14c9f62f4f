/*
 * Converts path strings to File objects, reformats SVN UTC timestamps into UTC+8 strings, and
 * labels a log path as added or updated by its leading flag.
 */
package com.valnevex.svnkit.util;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class SvnUtil {

	public static String separator = "/";

	public File[] convertToFileArray(String[] paths) {

		File[] files = new File[paths.length];
		for (int i = 0; i < paths.length; i++) {
			files[i] = new File(paths[i]);
		}
		return files;
	}

	// 2014-10-12T10:29:11.168384Z
	public static String convertSVNDate(String time) {
		try {
			String[] split2 = time.split("T");
			if (split2.length > 1) {
				String dateString = split2[0];
				// E.g. 2014-10-12T10:29:11.168384Z keeps 10:29:11 and becomes 2014-10-12 18:29:11.
				String timeString = split2[1].substring(0, 8);
				// UTC时间加8小时为东八区时间，跨过零点时日期随之进位
				time = LocalDateTime.parse(dateString + "T" + timeString).plusHours(8)
						.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Input with no T, or that fails to parse, comes back unchanged.
		return time;
	}

	/**
	 * 根据svn的log.getPath()判断是新增还是更新
	 */
	public static String getAddOrUpdate(String path) {
		if (path == null || "".equals(path))
			return "";
		int index = path.indexOf("/");
		if (index == -1)
			return "";
		// Only the text before the first slash counts: "A /x" trims to A, giving 新增; any other
		// prefix gives 更新.
		String str = path.substring(0, index);
		System.out.println(str.length());

		str = str.trim();
		if ("A".equals(str)) {
			return "新增";
		}
		return "更新";

	}
}
