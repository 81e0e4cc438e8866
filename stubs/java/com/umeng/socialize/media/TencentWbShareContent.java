// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.media;

public class TencentWbShareContent extends BaseShareContent {
	public TencentWbShareContent() {
		super(null);
	}
}
