/*
 * Bundles a phone and a code string with app and device values copied from AppConfig and
 * ServiceManager statics, exposed through getters only.
 */
package com.syrovio.app.student.jsonBean;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;

public class Json8Bean {

	private String mPhone;
	private String mCode;
	
	private int vCode;
	private String vName;
	private int plat;
	private String OSModel;
	private String OSSDK;
	private String OSRelease;
	private int userV;
	
	public Json8Bean(String phone, String code) {
		// The code argument is kept in mCode and read back through getmCode.
		mCode = code;
		mPhone = phone;
		// Each static is read once here, so the bean keeps these values even if the statics change
		// later.
		userV = AppConfig.appId;
		vCode = ServiceManager.appVersionCode;
		vName = ServiceManager.appVersionName;
		plat = ServiceManager.platform;
		OSModel = ServiceManager.deviceModel;
		OSSDK = ServiceManager.sdkVersion;
		OSRelease = ServiceManager.releaseVersion;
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
	
	public String getOSModel() {
		return OSModel;
	}
	
	public String getOSSDK() {
		return OSSDK;
	}
	
	public String getOSRelease() {
		return OSRelease;
	}

	public String getmPhone() {
		return mPhone;
	}
	
	public String getmCode() {
		return mCode;
	}

	public int getUserV() {
		return userV;
	}
}
