// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.sso;

import android.app.Activity;

/** QQ handler. */
public class UMQQSsoHandler extends SsoHandler {
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
	}

	public void setTargetUrl(String url) {
	}
}
