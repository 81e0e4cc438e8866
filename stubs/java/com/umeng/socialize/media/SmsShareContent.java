// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.media;

public class SmsShareContent extends BaseShareContent {
	public SmsShareContent() {
		super(null);
	}
}
