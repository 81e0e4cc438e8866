// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.bean;

/** Share platforms. */
public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
