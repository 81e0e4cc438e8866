package com.syrovio.app.student.bean;

/**
 * Profile data for one friend: id, icon, name, sex, counts and a newly-added flag.
 */
public class Friend {
	public int id;
	public String icon;
	public String name;
	public int sex;
	public int friends; // 关注
	public int praise; // 点赞
	public int active; // 活跃度
	public boolean isNewAdd; // 是否新加
}
