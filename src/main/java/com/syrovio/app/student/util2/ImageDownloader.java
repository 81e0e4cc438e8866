/*
 * Fetches images over HTTP and decodes them with BitmapFactory. Both methods return null on a
 * network error or on undecodable data. downloadBitmap takes a full URL, while
 * downloadBitmapByName POSTs to the fixed imageUrl with the image name in a header.
 */
package com.syrovio.app.student.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {

	/**
	 * 按地址下载图片
	 */
	public static Bitmap downloadBitmap(String url) {
		Bitmap resultBitmap = null;
		URL myFileUrl = null;
		Log.v("xueyi", "url " + url + " download start.");
		try {
			myFileUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			// decodeStream gives null for data it cannot decode, which callers treat like a failed
			// download.
			resultBitmap = BitmapFactory.decodeStream(is);
			is.close();

		} catch (IOException e) {
			// MalformedURLException is an IOException, so a bad URL also ends here and yields
			// null.
			e.printStackTrace();
		}

		Log.v("xueyi", "image download finished:" + resultBitmap);
		return resultBitmap;
	}

	/**
	 * 按图片名称从图片服务下载图片,名称通过请求头传递
	 */
	public static Bitmap downloadBitmapByName(String iconName) {
		Bitmap resultBitmap = null;

		try {
			if(iconName==null || iconName.equals(""))
				return null;
			URL myFileUrl = null;
			Log.v("xueyi", "image " + iconName + " download start.");
			myFileUrl = new URL(com.syrovio.app.student.config.AppConfig.imageUrl);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();

			conn.setRequestMethod("POST");
			// The name and type travel as request headers; no request body is written.
			conn.setRequestProperty("name", iconName);
			conn.setRequestProperty("type", "1");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect();

			InputStream is = conn.getInputStream();
			resultBitmap = BitmapFactory.decodeStream(is);

			is.close();
			Log.v("xueyi", "image download finished." + resultBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resultBitmap;
	}
}
