// Stand-in for the share SDK (com.umeng.socialize, ProGuard names kept), which can't be had.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;

public class SocializeListeners {
	/** a() when a share starts; a(platform, status, entity) when it ends, status 200 on success. */
	public interface SnsPostListener {
		void a();

		void a(h platform, int stCode, n entity);
	}
}
