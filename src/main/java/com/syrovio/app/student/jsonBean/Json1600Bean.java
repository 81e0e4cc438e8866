/*
 * Holds two int fields, p and pn, each with a getter and setter; both start at zero.
 */
package com.syrovio.app.student.jsonBean;

public class Json1600Bean {
	
	private int p;
	private int pn;
	
	public int getP() {
		return p;
	}
	public int getPn() {
		return pn;
	}
	
	public void setP(int i) {
		p = i;
	}
	
	public void setPn(int i) {
		pn = i;
	}
}
