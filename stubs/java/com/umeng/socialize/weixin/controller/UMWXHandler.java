// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.SsoHandler;

/** WeChat handler; setToCircle(true) makes it the Moments one. */
public class UMWXHandler extends SsoHandler {
	public UMWXHandler(Activity activity, String appId, String appSecret) {
	}

	public void setToCircle(boolean circle) {
	}
}
