// Stand-in for the share SDK (com.umeng.socialize, ProGuard names kept), which can't be had.
package com.umeng.socialize.sso;

/**
 * A platform handler (app id and key for single sign-on). The stand-in signs in nowhere, so adding
 * one to the SDK, i(), does nothing.
 */
public class SsoHandler {
	public void i() {
	}
}
