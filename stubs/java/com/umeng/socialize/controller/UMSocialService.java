// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The share service. It keeps the text and the per-platform content it is given; a post hands
 * that platform's text (else the plain text) to the system's ACTION_SEND chooser and reports the
 * result to the listener: 200 when a chooser was started, 40000 when nothing can take it.
 */
public class UMSocialService {
	private final ShareConfig config = new ShareConfig();
	private final Map<SHARE_MEDIA, BaseShareContent> contents = new HashMap<SHARE_MEDIA, BaseShareContent>();
	private String text;

	public ShareConfig getConfig() {
		return config;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setShareMedia(UMediaObject media) {
		if (media instanceof BaseShareContent && ((BaseShareContent) media).platform != null) {
			contents.put(((BaseShareContent) media).platform, (BaseShareContent) media);
		}
	}

	public void postShare(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		BaseShareContent content = contents.get(platform);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, content != null ? content.fullText() : text);
		if (content != null && content.title != null) {
			send.putExtra(Intent.EXTRA_SUBJECT, content.title);
		}
		int status = 200;
		try {
			activity.startActivity(Intent.createChooser(send, null));
		} catch (ActivityNotFoundException e) {
			status = 40000;
		}
		listener.onComplete(platform, status, new SocializeEntity());
	}
}
