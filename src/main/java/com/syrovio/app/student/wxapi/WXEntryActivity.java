package com.syrovio.app.student.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 在使用分享和授权功能之前，开发者需要在本地源码中创建一个Activity，包名记为： 您的包名.wxapi，类名记为：WXEntryActivity。
 */
public class WXEntryActivity extends WXCallbackActivity {
}
