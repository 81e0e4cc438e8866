/*
 * Prepares the share service for posting. The constructor first registers platform handlers for
 * QQ, QQ Zone, WeChat friends, WeChat moments and SMS, plus two further SSO handlers, and then
 * attaches one content object per platform. A later postShare on a service fetched with the same
 * key uses both. Each handler casts the stored Context to Activity, so the helper must be built
 * with an Activity or a ClassCastException follows. WeChat, moments and QQ content carry the
 * title, slogan, share URL and an image. SMS uses the full invitation text, and Tencent Weibo and
 * Sina get only the slogan.
 */
package com.syrovio.app.student.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.syrovio.app.student.R;
import com.syrovio.app.student.config.AppConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.i;
import com.umeng.socialize.sso.n;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class WxShareHelper {
	private Context context;
	/**
	 * Fetched with ShareStrings.SHARE_KEY to match the service SharePopupWindow posts through.
	 */
	private final UMSocialService socialService = UMServiceFactory
			.getUMSocialService(ShareStrings.SHARE_KEY);

	private SHARE_MEDIA defaultPlatform = SHARE_MEDIA.SINA;
	
	/**
	 * Joined to AppConfig.imageUrl with a slash, so an imageUrl of "base" gives "base/uux.png".
	 */
	private String imageName = "uux.png";
	public WxShareHelper(Context context) {
		super();
		this.context = context;
		// Handlers are registered before any content is attached.
		initPlatforms();
		setShareContent();
	}

	private void initPlatforms() {
		// ----------------------------
		// 注册需要的平台
		// ----------------------------
		socialService.getConfig().setSsoHandler(
				new i());
		socialService.getConfig().setSsoHandler(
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
		// Enables the SMS platform that the SmsShareContent below is for.
		new SmsHandler().addToSocialSDK();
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

		// The cast requires the helper to have been built with an Activity.
		QZoneSsoHandler qZoneHandler = new QZoneSsoHandler((Activity) context, qqAppId, qqAppKey);
		qZoneHandler.addToSocialSDK();
		
		// Sets a service-wide text. The platform-specific content objects set below carry their
		// own text.
		socialService.setShareContent(content);
		new UMImage(context, R.drawable.img_defult_head);
		// This remote image is shared by the WeChat, moments and QQ Zone content.
		UMImage myImage =  new UMImage(context, imageUrl+"/"+imageName);
		// 设置短信分享内容
		SmsShareContent smsContent = new SmsShareContent();

		// SMS gets SHARE_TEXT, which already embeds the app name and download URL.
		smsContent.setShareContent(ShareStrings.SHARE_TEXT);
		socialService.setShareMedia(smsContent);
		// 设置微信好友的分享内容
		WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
		weiXinShareContent.setShareContent(content);// 分享内容
		weiXinShareContent.setTitle(title);
		weiXinShareContent.setTargetUrl(targetUrl);
		weiXinShareContent.setShareImage(myImage);

		socialService.setShareMedia(weiXinShareContent);

		// 设置微信朋友圈分享内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(myImage);
		circleMedia.setTargetUrl(targetUrl);
		socialService.setShareMedia(circleMedia);

		// 设置QQ空间分享内容
		UMImage qzoneImage = new UMImage(context, imageUrl+"/"+imageName);
		qzoneImage.setTargetUrl(imageUrl+"/"+imageName);
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent("share test");
		qzone.setTargetUrl(targetUrl);
		qzone.setTitle(title);
		qzone.setShareImage(myImage);
		socialService.setShareMedia(qzone);

		// 设置QQ分享内容
		UMImage localImage = new UMImage(context, BitmapFactory.decodeResource(
				context.getResources(), R.drawable.ic_uux));
		// QQ uses a bitmap decoded from the bundled ic_uux drawable, with the remote image as its
		// thumbnail.
		localImage.setTitle("thumb title");
		localImage.setThumb(imageUrl+"/"+imageName);

		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(localImage);
		qqShareContent.setTargetUrl(targetUrl);
		socialService.setShareMedia(qqShareContent);

		// 设置腾讯微博分享内容
		TencentWbShareContent tWbShareContent = new TencentWbShareContent();
		tWbShareContent.setShareContent(content);

		// Tencent Weibo and Sina below receive only the slogan, with no title, image or URL.
		socialService.setShareMedia(tWbShareContent);
		// 设置新浪微博分享内容
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent.setShareContent(content);
		socialService.setShareMedia(sinaShareContent);
	}

	/**
	 * 微信分享的配置
	 */
	private void initWeixin() {
		String appId = "YOUR_WEIXIN_APP_ID";
		String appSecret = "YOUR_WEIXIN_APP_SECRET";

		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler((Activity) context, appId,
				appSecret);
		// This first handler registers WeChat friend-chat sharing.
		wxHandler.addToSocialSDK();


		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler((Activity) context,
				appId, appSecret);
		// Same app id and secret as the handler above; only the setToCircle(true) call differs.
		wxCircleHandler.setToCircle(true);
		// With setToCircle(true), this handler serves WeChat moments, matching the
		// CircleShareContent set in setShareContent.
		wxCircleHandler.addToSocialSDK();
	}

	/**
	 * qq 分享的配置
	 */
	private void initQQ() {
		// 添加qq支持, 并且设置qq分享内容的target url
		String qqAppId = "YOUR_QQ_APP_ID";
		String qqAppKey = "YOUR_QQ_APP_KEY";
		UMQQSsoHandler qqHandler = new UMQQSsoHandler((Activity) context,
				qqAppId, qqAppKey);
		// QQ shares link to AppConfig.shareUrl, the same target used by the content objects.
		qqHandler.setTargetUrl(AppConfig.shareUrl);
		qqHandler.addToSocialSDK();		

		QZoneSsoHandler qZoneHandler = new QZoneSsoHandler((Activity) context, qqAppId, qqAppKey);
		// Registers QQ Zone with the same app id and key as QQ.
		qZoneHandler.addToSocialSDK();
	}

}
