/*
 * Returns true for every URL, so the WebView does not navigate by itself. Only URLs containing
 * "apk" are loaded again through loadUrl; all others are dropped.
 */
package com.syrovio.app.student;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient{
	final WebViewAcitvity activity;
	WebViewUrlClient(WebViewAcitvity activity){
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(url!=null&&url.contains("apk")){
			view.loadUrl(url);   }
		return true;
	}
}
