// Stand-in for the share SDK (com.umeng.socialize, ProGuard names kept), which can't be had.
package com.umeng.socialize.sso;

import android.app.Activity;

/** QQ handler. */
public class p extends SsoHandler {
	public p(Activity activity, String appId, String appKey) {
	}

	/** target url */
	public void d(String url) {
	}
}
