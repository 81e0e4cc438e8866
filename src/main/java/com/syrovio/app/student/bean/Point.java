/*
 * Integer point. The constructor truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
 */
package com.syrovio.app.student.bean;

public class Point {
	public int x, y;

	public Point(float x, float y) {
		this.x = (int) x;
		this.y = (int) y;
	}
}
