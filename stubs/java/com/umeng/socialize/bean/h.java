// Stand-in for the share SDK (com.umeng.socialize, ProGuard names kept), which can't be had.
package com.umeng.socialize.bean;

/** Share platforms. */
public enum h {
	WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
