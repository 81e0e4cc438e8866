/*
 * Holds app-wide constants and static settings: display symbols, label arrays for reminder and
 * repeat choices, service endpoints, a shared date pattern, the app name, and share texts built
 * from that name.
 */
package com.syrovio.app.student.config;

import java.text.SimpleDateFormat;

public class AppConfig {

    public static final String yenSign = "\u00a5";
    public static final String dot = ".";
    public static final String dash = "-";

    /**
     * Code that picks a label by position depends on the order of these arrays.
     */
    public static final String[] reminderLabels = {
            "上课时间", "5分钟前", "15分钟前", "30分钟前", "1小时前", "2小时前", "1天前", "2天前",
    };
    public static final String[] repeatLabels = {
            "不重复", "每天", "每周", "每月",
    };

    public static int appId = 2;
    public static int channelId = 9;
    public static int screenWidth = 0;

    /**
     * Built once when the class loads, so later changes to channelId or appId do not alter this
     * string.
     */
    public static String shareUrl = "http://service.example/share.jsp?c=" + channelId + "&u=1000&app=" + appId;
    public static String portalUrl = "http://service.example/" + "portal";
    public static String imageUrl = "http://service.example/" + "image";
    public static String ylzsPicUrl = "http://service.example/" + "ylzs/pic/";
    public static String ylzsFileUrl = "http://service.example/" + "ylzs/file/";
    public static String ylzsDownloadUrl = "http://service.example/" + "ylzs/file/";

    /**
     * Formats and parses year-month-day followed by 24-hour hour and minute, and this one instance
     * is shared by every caller.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String appName = "示例课堂";

    public static String servicePhone = "010-00000000";

    /**
     * Composed once from appName when the class loads, and it ends with an open parameter so that
     * a value can be appended.
     */
    public static String courseShareText =
            "我在" + appName + "创建了课程,通过"+ appName +"可以很方便地管理我们的课程,快来下载同步课程吧http://service.example?u=";
    public static String studentShareText =
            "我在使用" + appName + ",通过"+ appName +"可以很快找到合适你的老师或学生,还能够很方便同步管理课程,快来下载试试吧http://service.example?u=";

}
