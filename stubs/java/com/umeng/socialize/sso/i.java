// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.sso;

public class i extends SsoHandler {
}
