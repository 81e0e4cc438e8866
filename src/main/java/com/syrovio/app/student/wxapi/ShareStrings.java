/*
 * String constants for the share feature. They include the key for fetching the share service, the
 * title, slogan and invitation text used as share content, and help and description strings for
 * the QQ and social SDKs.
 */
package com.syrovio.app.student.wxapi;

import com.syrovio.app.student.config.AppConfig;

public class ShareStrings {

    // 获取分享服务时使用的标识
    public static final String SHARE_KEY = "com.umeng.share";
    /**
     * 请移步官方网站 http://wiki.connect.qq.com/android_sdk使用说明, 查看相关说明.
     */
    public static final String QQ_SDK_TIP = "请移步官方网站 http://wiki.connect.qq.com/android_sdk"
    		+ "使用说明, 查看相关说明.";
    /**
     * Pairs with QQ_SDK_TIP but points to the open API permission page.
     */
    public static final String QQ_OPEN_API_TIP = "请移步官方网站 http://wiki.connect.qq.com/openapi"
    		+ "权限申请, 查看相关说明.";
    /**
     * 友盟Umeng Social SDK
     */
    public static final String SOCIAL_URL = "http://www.umeng.com/social";

    /**
     * 友盟sdk描述
     */
    public static final String SDK_DESCRIPTION = "友盟社会化组件帮助应用快速整合分享功能";
    public static final String BANNER_IMAGE_URL = "http://www.umeng.com/images/pic/banner_module_social.png";
    /**
     * SOCIAL_URL is appended at the end.
     */
    public static final String SDK_DETAIL_DESCRIPTION = "友盟社会化组件（SDK）让移动应用快速整合社交分享"
    		+ "功能，我们简化了社交平台的接入，为开发者提供坚实的基础服务：（一）支持各大主流"
    		+ "社交平台，（二）支持图片、文字、gif动图、音频、视频；"
    		+ "@好友，关注官方微博等功能（三）提供详尽的后台用户社交行为分析。" + SOCIAL_URL;
    /**
     * 分享
     */
    public static final String APP_TITLE = "优优学－您的私课管理专家";
    public static final String APP_SLOGAN = "轻松管理课程,找到权威好老师,好东西一起分享!";
    /**
     * Built at class initialization from AppConfig.appName, used twice, and AppConfig.shareUrl,
     * which is appended with no separator after the closing text.
     */
    public static final String SHARE_TEXT = "我在使用"+AppConfig.appName+"，通过"+AppConfig.appName+"可以很快找到最适合您的老师或学生，还能够很方便同步管理课程，快来下载试试吧"+AppConfig.shareUrl;


    private static final String QQ_SDK_PREFIX = "请移步官方网站 ";
    private static final String QQ_SDK_SUFFIX = ", 查看相关说明.";
}
