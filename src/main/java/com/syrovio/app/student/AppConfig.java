/*
 * Holds a single compile-time switch that the app reads as its debug flag.
 */
package com.syrovio.app.student;

public final class AppConfig {

	/**
	 * APP 测试模式
	 */
	public static final boolean DEBUG = false;
}
