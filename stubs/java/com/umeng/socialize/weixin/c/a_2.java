// Stand-in for the share SDK (com.umeng.socialize, ProGuard names kept), which can't be had.
package com.umeng.socialize.weixin.c;

import android.app.Activity;

/** The activity WeChat calls back after a share; the stand-in never shares through WeChat. */
public class a_2 extends Activity {
}
