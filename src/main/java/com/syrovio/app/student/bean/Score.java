/*
 * Serializable score tied to a lesson id, with a name and a type code.
 */
package com.syrovio.app.student.bean;

import java.io.Serializable;

public class Score implements Serializable {
	public int score;
	public long lessonId;
	public String name;
	public int type;
}
