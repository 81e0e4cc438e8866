/*
 * Stores id and the constructor's status argument in s, read through getId and getS, with no
 * setters.
 */
package com.syrovio.app.student.jsonBean;

public class Json2002Bean {
	
	public Json2002Bean(int id, int status) {
		this.id = id;
		s = status;
	}
	private int id;
	private int s;
	
	public int getId() {
		return id;
	}
	public int getS() {
		return s;
	}
}
