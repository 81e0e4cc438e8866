/*
 * Entry holding a type code, a message, a name, a long lid and recommendation text.
 */
package com.syrovio.app.student.bean;

public class HomePageItem {
	public int type;
	public String msg;
	public String name;
	public long lid;
	public String rect_msg; // 推荐消息
}
