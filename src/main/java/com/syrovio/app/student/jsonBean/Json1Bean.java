/*
 * Bundles a phone and password with app and device values copied from AppConfig and ServiceManager
 * statics, all exposed through getters.
 */
package com.syrovio.app.student.jsonBean;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;

public class Json1Bean {

	private String mPhone;
	private String mPassword;

	private int vCode;
	private String vName;
	private int plat;
	private String OSModel;
	private String OSSDK;
	private String OSRelease;
	private int userV;

	public Json1Bean(String phone, String password) {
		mPassword = password;
		mPhone = phone;
		// Each static is read once here, so a bean built before those statics change keeps the
		// older values.
		userV = AppConfig.appId;
		vCode = ServiceManager.appVersionCode;
		vName = ServiceManager.appVersionName;
		plat = ServiceManager.platform;
		OSModel = ServiceManager.deviceModel;
		OSSDK = ServiceManager.sdkVersion;
		OSRelease = ServiceManager.releaseVersion;
	}

	/**
	 * There are no setters, so every value stays fixed once the constructor returns.
	 */
	public int getVCode() {
		return vCode;
	}

	public String getVName() {
		return vName;
	}

	public int getPlat() {
		return plat;
	}

	public String getOSModel() {
		return OSModel;
	}

	public String getOSSDK() {
		return OSSDK;
	}

	public String getOSRelease() {
		return OSRelease;
	}

	public int getUserV() {
		return userV;
	}

	public String getmPhone() {
		return mPhone;
	}

	public String getmPassword() {
		return mPassword;
	}
}
