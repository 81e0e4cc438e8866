// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Text, title and link shared on one platform (null: a platform the stand-in never posts to). */
public class BaseShareContent implements UMediaObject {
	public final SHARE_MEDIA platform;
	public String text;
	public String title;
	public String url;

	protected BaseShareContent(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String url) {
		this.url = url;
	}

	/** The image: not passed on. */
	public void setShareImage(UMediaObject image) {
	}

	public String fullText() {
		return url == null ? text : text + " " + url;
	}
}
