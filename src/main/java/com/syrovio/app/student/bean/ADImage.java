/*
 * Serializable record with two int ids, two URL-like strings, a title and a long time value. Each
 * field is read and written through a plain getter and setter, with no checks or conversions.
 */
package com.syrovio.app.student.bean;

import java.io.Serializable;

public class ADImage implements Serializable {
	private int id;
	private int adid;
	private String picurl;
	private String tourl;
	private String title;
	/**
	 * Stored exactly as given; the class applies no unit or range to this value.
	 */
	private long unixtime;

	public int getId() {
		return id;
	}

	public int getAdid() {
		return adid;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getTourl() {
		return tourl;
	}

	public String getTitle() {
		return title;
	}

	public long getUnixtime() {
		return unixtime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setAdid(int adid) {
		this.adid = adid;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public void setTourl(String tourl) {
		this.tourl = tourl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnixtime(long unixtime) {
		this.unixtime = unixtime;
	}

}
