// Stand-in for the share SDK (com.umeng.socialize, ProGuard names kept), which can't be had.
package com.umeng.socialize.sso;

import android.app.Activity;

/** QZone handler. */
public class b extends SsoHandler {
	public b(Activity activity, String appId, String appKey) {
	}
}
