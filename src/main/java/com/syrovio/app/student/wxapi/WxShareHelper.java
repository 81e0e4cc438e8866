package com.syrovio.app.student.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.syrovio.app.student.R;
import com.syrovio.app.student.config.AppConfig;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.i;
import com.umeng.socialize.sso.k;
import com.umeng.socialize.sso.n;
import com.umeng.socialize.sso.p;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * Registers the share platforms, then sets per-platform share content on the service keyed by
 * ShareStrings.SHARE_KEY.
 */
public class WxShareHelper {
	private Context context;
	private final UMSocialService socialService = com.umeng.socialize.controller.a_2
			.a(ShareStrings.SHARE_KEY);

	private h defaultPlatform = h.SINA;
	
	private String imageName = "uux.png";
	/**
	 * The context must be an Activity: several handlers cast it, and anything else throws
	 * ClassCastException.
	 */
	public WxShareHelper(Context context) {
		super();
		this.context = context;
		// Platforms are registered before content is set, and both steps run on every
		// construction.
		initPlatforms();
		setShareContent();
	}

	private void initPlatforms() {
		// ----------------------------
		// 注册需要的平台
		// ----------------------------
		socialService.c().a(
				new i());
		socialService.c().a(
				new n());
		// 注册QQ
		initQQ();
		// 注册微信
		initWeixin();
		// 授权
		initSsoHandler();
	}

	/**
	 * 注册单点登录处理
	 */
	private void initSsoHandler() {
		new k().i();
	}

	/**
	 * 参数配置
	 */
	private void setShareContent() {
		String qqAppId = "YOUR_QQ_APP_ID";
		String qqAppKey = "YOUR_QQ_APP_KEY";

		String title = ShareStrings.APP_TITLE;
		String content = ShareStrings.APP_SLOGAN;
		String imageUrl = AppConfig.imageUrl;
		String targetUrl = AppConfig.shareUrl;

		com.umeng.socialize.sso.b qqo = new com.umeng.socialize.sso.b((Activity) context, qqAppId, qqAppKey);
		qqo.i();
		
		socialService.a(content);
		new UMImage(context, R.drawable.img_defult_head);
		// Remote image path, e.g. imageUrl "X" gives "X/uux.png"; WeChat, Moments and QZone use
		// this image.
		UMImage myImage =  new UMImage(context, imageUrl+"/"+imageName);
		// 设置短信分享内容
		SmsShareContent smsContent = new SmsShareContent();

		// SHARE_TEXT already ends with the share link, so SMS gets no separate target URL.
		smsContent.d(ShareStrings.SHARE_TEXT);
		socialService.a(smsContent);
		// 设置微信好友的分享内容
		WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
		weiXinShareContent.d(content);// 分享内容
		weiXinShareContent.a(title);
		weiXinShareContent.b(targetUrl);
		weiXinShareContent.a((UMediaObject) myImage);

		socialService.a(weiXinShareContent);

		// 设置微信朋友圈分享内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.d(content);
		circleMedia.a(title);
		circleMedia.a((UMediaObject) myImage);
		circleMedia.b(targetUrl);
		socialService.a(circleMedia);

		// 设置QQ空间分享内容
		UMImage qzoneImage = new UMImage(context, imageUrl+"/"+imageName);
		qzoneImage.d(imageUrl+"/"+imageName);
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.d("share test");
		qzone.b(targetUrl);
		qzone.a(title);
		qzone.a((UMediaObject) myImage);
		socialService.a(qzone);

		// 设置QQ分享内容
		UMImage localImage = new UMImage(context, BitmapFactory.decodeResource(
				context.getResources(), R.drawable.ic_uux));
		localImage.b("thumb title");
		localImage.c(imageUrl+"/"+imageName);

		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.d(content);
		qqShareContent.a(title);
		qqShareContent.a((UMediaObject) localImage);
		qqShareContent.b(targetUrl);
		socialService.a(qqShareContent);

		// 设置腾讯微博分享内容
		TencentWbShareContent tWbShareContent = new TencentWbShareContent();
		// Tencent Weibo and Sina get only the slogan text, with no title, image or link.
		tWbShareContent.d(content);

		socialService.a(tWbShareContent);
		// 设置新浪微博分享内容
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent.d(content);
		socialService.a(sinaShareContent);
	}

	/**
	 * 微信分享的配置
	 */
	private void initWeixin() {
		String appId = "YOUR_WEIXIN_APP_ID";
		String appSecret = "YOUR_WEIXIN_APP_SECRET";

		// 添加微信平台
		com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2((Activity) context, appId,
				appSecret);
		wxHandler.i();


		// 支持微信朋友圈
		com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2((Activity) context,
				appId, appSecret);
		// Same app id and secret as the handler above; only the d(true) call differs.
		wxCircleHandler.d(true);
		wxCircleHandler.i();
	}

	/**
	 * qq 分享的配置
	 */
	private void initQQ() {
		// 添加qq支持, 并且设置qq分享内容的target url
		String qqAppId = "YOUR_QQ_APP_ID";
		String qqAppKey = "YOUR_QQ_APP_KEY";
		p qqHandler = new p((Activity) context,
				qqAppId, qqAppKey);
		// Same link as the targetUrl used in the share contents.
		qqHandler.d(AppConfig.shareUrl);
		qqHandler.i();		

		com.umeng.socialize.sso.b qqo = new com.umeng.socialize.sso.b((Activity) context, qqAppId, qqAppKey);
		qqo.i();
	}

}
