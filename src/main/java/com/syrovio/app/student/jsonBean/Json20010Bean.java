/*
 * Carries one long id, taken from the constructor's userId argument and still public and writable.
 */
package com.syrovio.app.student.jsonBean;

public class Json20010Bean {
	
	public Json20010Bean(long userId) {
		id = userId;
	}
	public long id;
}
