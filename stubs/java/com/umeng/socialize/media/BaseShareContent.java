// Stand-in for the share SDK (com.umeng.socialize, ProGuard names kept), which can't be had.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.h;

/** Text, title and link shared on one platform (null: a platform the stand-in never posts to). */
public class BaseShareContent implements UMediaObject {
	public final h platform;
	public String text;
	public String title;
	public String url;

	protected BaseShareContent(h platform) {
		this.platform = platform;
	}

	public void d(String text) {
		this.text = text;
	}

	public void a(String title) {
		this.title = title;
	}

	public void b(String url) {
		this.url = url;
	}

	/** The image: not passed on. */
	public void a(UMediaObject image) {
	}

	public String fullText() {
		return url == null ? text : text + " " + url;
	}
}
