/*
 * Student record with contact data and lesson figures. The constructor creates the lessons list,
 * so the list starts empty rather than null.
 */
package com.syrovio.app.student.bean;

import java.util.ArrayList;
import java.util.List;

public class User {
	public String icon;
	public String name;
	public String phone;
	public int status; // 状态
	public int userId;
	public int lessonCount, lessonYs, lessonFee, lastPayId;
	public List<Lesson> lessons;

	public User() {
		lessons = new ArrayList<>();
	}
}
