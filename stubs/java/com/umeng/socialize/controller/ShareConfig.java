// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.controller;

import com.umeng.socialize.sso.SsoHandler;

/** The service config: SSO handlers log in to a platform, which the stand-in has no use for. */
public class ShareConfig {
	public void setSsoHandler(SsoHandler handler) {
	}
}
