/*
 * Downloads a URL into the app's unit folders and skips names already on disk. downloadText reads
 * the response as UTF-8 lines into the unit text folder and then sets ResourceLoader.resultFlag.
 * downloadFile streams the bytes through FileUtil.saveStream into the unit MP3 folder. Both return
 * 1 when the file exists, 0 on success and -1 on failure.
 */
package com.syrovio.app.student.util2;

import com.syrovio.app.student.state.ResourceLoader;
import com.syrovio.app.student.util.AppStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
	/**
	 * Overwritten by each call; it holds the last URL opened.
	 */
	private URL url = null;

	/**
	 * @param url 地址
	 * @param fileName 文件名
	 * @return int 返回数值规则: 1文件已存在 ,0成功, -1失败
	 */
	public int downloadText(String url,String fileName){
		FileUtil util=new FileUtil();
		// An existing file is never downloaded again.
		if(util.fileExists(AppStore.getUnitTxtPath()+fileName))
			return 1;
		StringBuffer buffer=new StringBuffer();
		try {
			this.url = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) this.url.openConnection();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			// readLine strips line breaks, so the saved text is the lines joined with nothing
			// between them.
			while ((line = reader.readLine()) != null)
				buffer.append(line);
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		try{
			util.createFile(AppStore.getUnitTxtPath(), fileName);
			FileWriter fileWriter= new FileWriter(AppStore.getUnitTxtPath()+fileName);
			fileWriter.write(buffer.toString());
			fileWriter.flush();
			fileWriter.close();
		}catch(IOException ex){
			ex.printStackTrace();
			// Deleting the partial file keeps the existence check from later reporting it as done.
			new File(AppStore.getUnitTxtPath()+fileName).delete();
			return -1;
		}
		// Set only after a text download succeeds; the already-exists return of 1 leaves it
		// untouched.
		ResourceLoader.resultFlag=1;
		return 0;
	}

	/**
	 * @param url 地址
	 * @param fileName 文件名
	 * @return int 返回数值规则: 1文件已存在 ,0成功, -1失败
	 */
	public int downloadFile(String url,String fileName){
		FileUtil util=new FileUtil();
		if(util.fileExists(AppStore.getUnitMp3Path()+fileName))
			return 1;
		InputStream input=null;
		try {
			input=openStream(url);
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		// saveStream closes the input stream and returns null after deleting any partial file on
		// error.
		File file=util.saveStream(fileName, input);
		return file!= null? 0 : -1;
	}
	
	/**
	 * 获取输入流
	 * @param url 文件地址
	 * @return InputStream 返回的输入流
	 * @throws IOException
	 */
	public InputStream openStream(String url) throws IOException{
		this.url = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) this.url.openConnection();
		InputStream input = conn.getInputStream();
		return input;
	}
}
