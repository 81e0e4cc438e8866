/*
 * Holds public cid, week, type, addr, s_time and e_time fields, with no constructor.
 */
package com.syrovio.app.student.jsonBean;

public class Json30008Bean {
	
	public int cid ;
	public int week ;
	public int type ;
	public String addr;
	public String s_time;
	public String e_time;
}
