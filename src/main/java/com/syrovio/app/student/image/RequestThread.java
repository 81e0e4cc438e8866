/*
 * Runs a polling loop that posts queued ParamMap data to the portal URL and passes the reply text
 * to ServerMessageHandler.dispatch. The loop shares ServiceManager's online flag: a reply sets it
 * true and any failure sets it false. The flag then decides both whether to post and how long to
 * sleep.
 */
package com.syrovio.app.student.image;

import android.util.Log;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.ParamMap;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 服务器请求的封装
 */
public class RequestThread extends Thread {

	ServerMessageHandler parser;
	ParamMap sender;

	public RequestThread(ServerMessageHandler serverParser, ParamMap sender) {
		parser = serverParser;
		this.sender = sender;
	}

	public void run() {
		while (true) {
			try {
				// While offline it posts every five seconds even with nothing queued, so the next
				// success sets the flag back. While online it posts only when the sender has
				// params, checking every 500 ms.
				if (!ServiceManager
						.getInstance().online || sender.hasParams()) {
					this.sendRequest();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (ServiceManager.getInstance().online) {
					Thread.sleep(500);
				} else {
					Thread.sleep(5000);
				}
			} catch (InterruptedException e) {
				// An interrupt during the sleep is the only way out of this loop.
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void sendRequest() {
		URL url = null;
		try {
			url = new URL(AppConfig.portalUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// A malformed portal URL leaves url null, so this round ends without changing the online
		// flag.
		if (url != null) {
			HttpURLConnection httpConn = null;
			StringBuffer recStr = new StringBuffer();
			DataOutputStream dos = null;
			try {
				httpConn = (HttpURLConnection) url.openConnection();
				httpConn.setDoInput(true);
				httpConn.setDoOutput(true);
				httpConn.setUseCaches(false);
				httpConn.setConnectTimeout(10000);
				httpConn.setReadTimeout(10000);
				httpConn.setRequestMethod("POST");
				httpConn.setUseCaches(false);
				httpConn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				httpConn.setRequestProperty("Charset", "utf-8");
				// The stored user key goes in this header on every request, including rounds with
				// an empty body.
				httpConn.setRequestProperty("https-session",
						AppStore.userKey());
				String sJson = sender.toJson();
				if (sJson != null && sJson.length() > 0) {
					try {
						dos = new DataOutputStream(
								httpConn.getOutputStream());
						// The whole JSON is URL-encoded and written as the body with no field
						// name. writeBytes keeps only the low byte of each char, which loses
						// nothing because the encoded text is ASCII.
						dos.writeBytes(URLEncoder.encode(sJson,
								"utf-8"));
						dos.flush();
					} catch (IOException e2) {
						throw new IOException(e2);
					}
				}

				Log.v("xueyi", "send >>> " + sJson);
				InputStream is = httpConn.getInputStream();

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is));
				String str;
				while ((str = reader.readLine()) != null) {
					recStr.append(str);
				}
				String recMsg = recStr.toString();
				parser.dispatch(recMsg);
				// Set only after dispatch returns; if dispatch throws, the general catch marks the
				// service offline instead.
				ServiceManager.getInstance().online = true;
			} catch (SocketTimeoutException stt) {
				ServiceManager.getInstance().online = false;
			} catch (IOException e2) {
				ServiceManager.getInstance().online = false;
			} catch (Exception e1) {
				ServiceManager.getInstance().online = false;
			} finally {
				try {
					if (dos != null) {
						dos.close();
					}
				} catch (Exception ee) {
				}// close流
				try {
					if (httpConn != null) {
						httpConn.disconnect();
					}
				} catch (Exception ee) {
				}// close连接

			}
		}

	}

	// 循环取流
	public byte[] readStream(DataInputStream dis) throws IOException {
		// Reads to end of stream in 256-byte chunks and rethrows any failure as an IOException.
		try {
			int total = 0;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[256];
			int len;
			while ((len = dis.read(buffer)) != -1) {
				total += len;
				bos.write(buffer, 0, len);
			}
			byte[] data = bos.toByteArray();
			bos.close();
			return data;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

}
