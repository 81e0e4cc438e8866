// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** The activity WeChat calls back after a share; the stand-in never shares through WeChat. */
public class WXCallbackActivity extends Activity {
}
