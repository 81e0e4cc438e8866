/*
 * Holds an id and a message string, plus one more int field.
 */
package com.syrovio.app.student.bean;

public class Notice {
	public int s;
	public int id;
	public String msg;
}
