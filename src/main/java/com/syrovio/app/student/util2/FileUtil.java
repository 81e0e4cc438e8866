/*
 * File helpers for the app's storage folders. createFile makes the folder and an empty file.
 * saveStream copies a stream through createFile into the unit MP3 folder, and readText returns a
 * file's text.
 */
package com.syrovio.app.student.util2;

import com.syrovio.app.student.util.AppStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileUtil {

	/**
	 * 在指定目录创建文件
	 * @param dir 存放文件的路径 路径不存在则自动创建
	 * @param fileName 文件名称
	 * @return File 创建的文件
	 * @throws IOException
	 */
	public File createFile(String dir, String fileName) throws IOException {
		File file = null;
		File filePath = new File(dir);
		if (!filePath.exists()) {
			// mkdirs also creates missing parents; its result is not checked, so a failure
			// surfaces at createNewFile.
			filePath.mkdirs();
		}
		// dir is joined with no separator, so it must end with one.
		file = new File(dir + fileName);
		// For an existing file createNewFile returns false and leaves it, and a later
		// FileOutputStream truncates it.
		file.createNewFile();
		return file;
	}

	/**
	 * 判断文件是否存在
	 * @param filePath 文件路径
	 * @return boolean 存在为true 不存在为false
	 */
	public boolean fileExists(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * 将输入流转换成文件
	 * @param fileName 文件名称
	 * @param is 输入流
	 * @return File 生成的文件
	 */
	public File saveStream(String fileName, InputStream is) {
		File file = null;
		OutputStream output = null;
		try {
			// The target is always the unit MP3 folder, whatever path the caller has in mind.
			file = createFile(AppStore.getUnitMp3Path(), fileName);
			output = new FileOutputStream(file);
			byte[] buffer = new byte[4 * 1024];

			int read;
			while ((read = is.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}

		} catch (Exception e) {

			// On any failure the partial file is removed and null is returned, so callers test for
			// null.
			e.printStackTrace();
			if (file != null)
				file.delete();
			file = null;
		} finally {
			// Closes the caller's input stream as well as the output.
			try {
				if (output != null)
					output.close();
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * 从文件读取
	 * @param filePath 文件路径
	 * @return String 读取的文件内容
	 */
	public static String readText(String filePath) {
		// A missing or unreadable path and a directory all yield an empty string.
		String content = "";
		File f = new File(filePath);
		boolean isDirectory = f.isDirectory();
		InputStream instream = null;
		if (!isDirectory) {
			try {
				instream = new FileInputStream(f);
				if (instream != null) {
					InputStreamReader inputreader = new InputStreamReader(instream);
					BufferedReader buffreader = new BufferedReader(inputreader);
					String line = "";
					while ((line = buffreader.readLine()) != null) {
						// Each line gets a trailing newline, so any non-empty result ends with
						// one.
						content += line + "\n";
					}
					instream.close();
				}

			} catch (FileNotFoundException e) {

			} catch (IOException e) {

			}
		}

		return content;
	}

}
