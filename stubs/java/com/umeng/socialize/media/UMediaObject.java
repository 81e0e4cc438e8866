// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.media;

/** Anything that can be shared: a content or an image. */
public interface UMediaObject {
}
