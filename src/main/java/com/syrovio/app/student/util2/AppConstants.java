/*
 * Holds shared app-wide values: the label arrays offered for reminder and repeat choices, one
 * date-time formatter, and the app's display name.
 */
package com.syrovio.app.student.util2;

import java.text.SimpleDateFormat;

public class AppConstants {
	
	public static final String[] reminderTimes = { "上课时间", "5分钟前", "15分钟前", "30分钟前","1小时前", "2小时前", "1天前", "2天前" };

	public static final String[] repeatModes = { "不重复", "每天","每周" , "每月"};
	
	public static  SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public static String appName="优优学";
}
