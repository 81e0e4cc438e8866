/*
 * When built with type 5, encodes the held bitmap to Base64 and sends it through the owner's
 * sender under code 30005 wrapped in a Json30005Bean; any other type does nothing. Exceptions are
 * caught and printed, so run never throws.
 */
package com.syrovio.app.student.image;

import android.graphics.Bitmap;
import android.util.Log;

import com.syrovio.app.student.jsonBean.Json30005Bean;
import com.syrovio.app.student.util2.BitmapUtil;

class ImageUploadTask implements Runnable {

	final ServiceManager owner ;
	private final int type; 
	private final Bitmap bitmap ;
	
	ImageUploadTask(ServiceManager owner,int type,Bitmap bitmap) {
		this.owner = owner;
		this.type = type;
		this.bitmap = bitmap;
	}


	@Override
	public void run() {
		try {
			switch (type) {				
			
			//上传图片
			case 5:
				Log.v("image","开始发送base64图……");
					String base64 = BitmapUtil.toBase64(this.bitmap);
					owner.sender.send(30005, new Json30005Bean(base64));
				
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
