// Stand-in for the share SDK (com.umeng.socialize, ProGuard names kept), which can't be had.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.h;

public class QQShareContent extends BaseShareContent {
	public QQShareContent() {
		super(h.QQ);
	}
}
