/*
 * Six public int fields and no behaviour; callers set them directly.
 */
package com.syrovio.app.student.bean;

public class Pos {
	public int x, y, rank, type, s, id;
}
