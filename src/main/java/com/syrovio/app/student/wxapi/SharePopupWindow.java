/*
 * A full-width popup board of share buttons. The constructor inflates the board layout and routes
 * its three buttons to onClick, which maps the clicked view id to a platform and calls shareTo.
 * shareTo posts through a service fetched with the same key WxShareHelper uses to attach content,
 * and passes a ShareListener that toasts the result and dismisses this popup.
 */
package com.syrovio.app.student.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syrovio.app.student.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener{

	/**
	 * Fetched with ShareStrings.SHARE_KEY, the same key WxShareHelper uses when setting content.
	 */
	private UMSocialService shareService = UMServiceFactory.getUMSocialService(ShareStrings.SHARE_KEY);

	private Activity activity;

	public SharePopupWindow(Activity mActivity) {
		super(mActivity);
		this.activity = mActivity;
		initView(mActivity);

	}

	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.custom_board,
				null);
		view.findViewById(R.id.wechat).setOnClickListener(this);
		view.findViewById(R.id.wechat_circle).setOnClickListener(this);
		view.findViewById(R.id.qq).setOnClickListener(this);
		
		
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// PopupWindow needs a non-null background to dismiss on outside touches and back presses.
		setBackgroundDrawable(new BitmapDrawable());
		setTouchable(true);

	}
 
	@Override
	public void onClick(View v) {
		// Ids outside these three fall through, and nothing is shared.
		switch (v.getId()) {
		case R.id.wechat:
			shareTo(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.wechat_circle:
			shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.qq:
			shareTo(SHARE_MEDIA.QQ);
			break;
		}

	}

	public void shareTo(SHARE_MEDIA media) {
		// The Activity stored at construction is passed to postShare.
		shareService.postShare(activity, media, new ShareListener(this));
	} 

}
