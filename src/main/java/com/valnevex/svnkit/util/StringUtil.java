/*
 * One static helper: for example "  a " gives "a" and "   " gives null.
 */
package com.valnevex.svnkit.util;

/**
 * 字符串工具类
 */
public class StringUtil {

	/**
	 * 去除文本前后的空格，null 或去除后为空时返回 null
	 */
	public static String goOutSpace(String text) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		return text.trim();
	}
}
