// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.sso;

import android.app.Activity;

/** QZone handler. */
public class QZoneSsoHandler extends SsoHandler {
	public QZoneSsoHandler(Activity activity, String appId, String appKey) {
	}
}
