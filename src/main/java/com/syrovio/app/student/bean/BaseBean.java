/*
 * Holds an id and a name, plus a selection flag. The three-argument constructor sets the flag when
 * id equals cid.
 */
package com.syrovio.app.student.bean;

public class BaseBean {
	public int id;
	public String name;
	public boolean ischeck;

	public BaseBean(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public BaseBean(int id, int cid, String name) {
		this.id = id;
		this.name = name;
		if (id == cid)
			ischeck = true;
	}
}
