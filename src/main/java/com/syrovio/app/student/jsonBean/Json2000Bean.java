package com.syrovio.app.student.jsonBean;

/**
 * Request 2000: the teacher whose profile is asked for.
 */
public class Json2000Bean {

	public int id;

	public Json2000Bean(int id) {
		this.id = id;
	}
}
