/*
 * Pairs a long sid with a date string.
 */
package com.syrovio.app.student.bean;

public class ClassRemove {
	public long sid;
	public String date;
}
