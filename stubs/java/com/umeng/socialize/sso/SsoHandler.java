// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.sso;

/**
 * A platform handler (app id and key for single sign-on). The stand-in signs in nowhere, so adding
 * one to the SDK, addToSocialSDK(), does nothing.
 */
public class SsoHandler {
	public void addToSocialSDK() {
	}
}
