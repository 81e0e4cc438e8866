/*
 * Serializable pair of an int id and a name.
 */
package com.syrovio.app.student.bean;

import java.io.Serializable;

public class Review implements Serializable {
	public int id;
	public String name;
}
