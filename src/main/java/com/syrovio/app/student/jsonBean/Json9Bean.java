package com.syrovio.app.student.jsonBean;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;

public class Json9Bean {
	
	private long adtime;
	private int userV;
	private int vCode;
	private String vName;
	private int plat;
	
	/**
	 * Copies the last ad time and version values from static fields once; no phone or device
	 * fields are included.
	 */
	public Json9Bean() {
		adtime = ServiceManager.adTime;
		userV = AppConfig.appId;
		vCode = ServiceManager.appVersionCode;
		vName = ServiceManager.appVersionName;
		plat = ServiceManager.platform;
	}
	
	public long getAdtime() {
		return adtime;
	}
	
	public int getVCode() {
		return vCode;
	}
	
	public String getVName() {
		return vName;
	}
	
	public int getPlat() {
		return plat;
	}

	public int getUserV() {
		return userV;
	}
}
