package com.syrovio.app.student.bean;

/**
 * Holds two strings, name and title, and an int icon value.
 */
public class EditDialog {
	public String name, title;
	public int icon;
}
