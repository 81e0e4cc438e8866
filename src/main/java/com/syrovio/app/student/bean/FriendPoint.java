/*
 * The size codes, x and y are all static, so every instance shares them.
 */
package com.syrovio.app.student.bean;

public class FriendPoint {
	
	// 两种个人点的大小
	public static int IMG_SMALL = 1;
	public static int IMG_BIG = 2;
	public static float x, y;
	
}
