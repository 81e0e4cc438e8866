/*
 * Bundles a phone and password with app, device and cid values copied from AppConfig and
 * ServiceManager statics; only cid can change later, through setCid.
 */
package com.syrovio.app.student.jsonBean;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;

public class Json5Bean {

    private String mPhone;
    private String mPassword;

    private int vCode;
    private String vName;
    private int plat;
    private String OSModel;
    private String OSSDK;
    private String OSRelease;
    private int userV;
    private int cid;

    public Json5Bean(String phone, String password) {
        mPassword = password;
        mPhone = phone;
        // Each static is read once here, so a bean built before AppConfig or ServiceManager change
        // keeps the older values.
        userV = AppConfig.appId;
        vCode = ServiceManager.appVersionCode;
        vName = ServiceManager.appVersionName;
        plat = ServiceManager.platform;
        OSModel = ServiceManager.deviceModel;
        OSSDK = ServiceManager.sdkVersion;
        OSRelease = ServiceManager.releaseVersion;
        // cid starts from AppConfig.channelId and setCid replaces it, so after setCid(3) getCid
        // returns 3.
        cid = AppConfig.channelId;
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

    public String getmPassword() {
        return mPassword;
    }

    public int getUserV() {
        return userV;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int type) {
        cid = type;
    }
}
