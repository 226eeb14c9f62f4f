/*
 * Keeps a millisecond start timestamp, set on construction and reset by each start() call.
 */
package com.valnevex.svnkit.util;

/**
 * 计时器工类
 */
public class ComputeRunTime {

	/** 开始时间 */
	private long start;

	/** 结束时间 */
	private long end;

	public ComputeRunTime() {
		// Timing runs from here without needing start().
		start = System.currentTimeMillis();
	}

	/**
	 * 设置开始时间为当前时间
	 */
	public void start() {
		start = System.currentTimeMillis();
	}

	/**
	 * 结束计时（当前不做任何处理）
	 */
	public void end() {
	}

	/**
	 * 结束计时（当前不做任何处理）
	 */
	public void end(String ms) {
	}
}
