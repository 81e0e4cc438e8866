/*
 * Shows a web page whose url and title come from the launching intent's extras. JavaScript is
 * enabled and a WebViewUrlClient built with this activity is set as the view's client. The title
 * view and the back button are bound through ButterKnife.
 */
package com.syrovio.app.student;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class WebViewAcitvity extends BaseActivity {

	/*
	 * 浏览器正文
	 */
	private WebView webView;

	 @Bind(R.id.tv_title) TextView tv_title;
	 // 网页地址
	 private String url;
	 // 标题
	 private String title;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		ButterKnife.bind(this);
		// The extras must be non-null here. With no url, the title stays unset and the web view is
		// never set up.
		Bundle b = this.getIntent().getExtras();
		url = b.getString("url");
		if (url!=null) {
			title = b.getString("title");
			tv_title.setText(title);
			// 开启控件
			initWebView();
		}
	}

	
	private void initWebView() {
			// webView is looked up only when a url exists.
			webView = (WebView) findViewById(R.id.webView);
			// 加载需要显示的网页地址
			webView.loadUrl(url);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewUrlClient(this));
	}

	/**
	 * Handles only iv_back, whose click is wired through the view binder.
	 */
	@OnClick(R.id.iv_back)
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_back:
			this.exitActivity();
			break;
		}
	}
}
