/*
 * Holds one int id fixed at construction and read back through getId.
 */
package com.syrovio.app.student.jsonBean;

public class Json2006Bean {
	
	private int id;
	
	public Json2006Bean(int i) {
		id = i;
	}
	
	public int getId() {
		return id;
	}
}
