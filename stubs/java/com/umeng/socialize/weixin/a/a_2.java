// Stand-in for the share SDK (com.umeng.socialize, ProGuard names kept), which can't be had.
package com.umeng.socialize.weixin.a;

import android.app.Activity;

import com.umeng.socialize.sso.SsoHandler;

/** WeChat handler; d(true) makes it the Moments one. */
public class a_2 extends SsoHandler {
	public a_2(Activity activity, String appId, String appSecret) {
	}

	public void d(boolean circle) {
	}
}
