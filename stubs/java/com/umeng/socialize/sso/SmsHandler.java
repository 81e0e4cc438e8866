// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.sso;

/** SMS handler. */
public class SmsHandler extends SsoHandler {
}
