/*
 * Does the downloads behind ResourceLoader. Mode 1 fetches one text file named by target. Mode 2
 * fetches each listed image or audio file and then sets ResourceLoader.resultFlag to 1, which the
 * loader's polling task waits for.
 */
package com.syrovio.app.student.state;

import android.graphics.Bitmap;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util2.Downloader;
import com.syrovio.app.student.util2.ImageDownloader;

class ResourceDownloadThread extends Thread {
	final ResourceLoader.LoadTask owner;
	private final ResourceLoader loader;

	ResourceDownloadThread(ResourceLoader.LoadTask owner, ResourceLoader loader) {
		super();
		this.owner = owner;
		this.loader = loader;
	}
	
	public void run() {
		Downloader mDLoader = new Downloader();
		if(loader.mode == 1) {
			mDLoader.downloadText(AppConfig.ylzsFileUrl+loader.target, loader.target);
		} else if(loader.mode == 2) {
			
			// "a.png,b.mp3,c.txt" saves a.png as a bitmap, downloads b.mp3 and skips c.txt;
			// contains matches the suffix anywhere in a name.
			String[] list = loader.target.split("\\,");
			for(String filename:list) {
				if(filename.contains(".png")) {
					Bitmap bitmap = ImageDownloader.downloadBitmap(AppConfig.ylzsPicUrl+filename);
					AppStore.saveBitmap(AppStore.getUnitPicPath(), filename, bitmap);
				}
				else if(filename.contains(".mp3")) {
					mDLoader.downloadFile(AppConfig.ylzsDownloadUrl+filename, filename);
				}
			}
			ResourceLoader.resultFlag = 1;
		}
	}
}
