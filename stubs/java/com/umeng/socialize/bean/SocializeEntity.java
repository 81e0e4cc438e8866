// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.bean;

/** The entity handed to a post listener; the stand-in keeps nothing in it. */
public class SocializeEntity {
}
