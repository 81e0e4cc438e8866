/*
 * Reports the result of a share posted from SharePopupWindow by toasting the platform name with a
 * success or failure suffix, then closes that popup.
 */
package com.syrovio.app.student.wxapi;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener{
	final SharePopupWindow popup;
	ShareListener(SharePopupWindow popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,
			SocializeEntity eMsg) {
		String showText = platform.toString();
		// Only status code 200 counts as success; any other code gets the failure text.
		if (stCode == 200) {
			showText += "平台分享成功";
		} else {
			showText += "平台分享失败";
		}
		// The toast's context comes from the popup's content view, so that view must still be set
		// when the callback fires.
		Toast.makeText(popup.getContentView().getContext(), showText, Toast.LENGTH_SHORT).show();
		popup.dismiss();
	}
}
