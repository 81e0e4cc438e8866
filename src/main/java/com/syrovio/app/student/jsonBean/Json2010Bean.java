/*
 * Carries one user id as the body of request 2010 or 10007, set once by the constructor.
 */
package com.syrovio.app.student.jsonBean;

/**
 * Request 2010 (recommendations) and 10007 (sync: 1 after login, 2 after register).
 */
public class Json2010Bean {

	public int id;

	public Json2010Bean(int id) {
		this.id = id;
	}
}
