// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
	public QZoneShareContent() {
		super(null);
	}
}
