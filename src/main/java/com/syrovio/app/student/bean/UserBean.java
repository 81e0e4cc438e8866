/*
 * Serializable student entry with contact data, lesson figures, a next class time, a sort letter,
 * and check and register flags.
 */
package com.syrovio.app.student.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
	public String name;// 名字
	public int id;
	public String icon; // 头像
	public String phone; // 电话
	public int status; // 状态
	public int lessonCount, lessonYs, lessonFee;
	public String nextClassTime;
	public String sortLetters; // 显示数据拼音的首字母
	public boolean isCheck;
	public boolean isRegister;

	/**
	 * Flips the check flag on each call.
	 */
	public void setCheck() {
		isCheck = !isCheck;
	}
}
