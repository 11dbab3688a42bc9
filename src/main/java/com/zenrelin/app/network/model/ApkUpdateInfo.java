/*
 * Update details read from main_data: version code and name as strings, release notes and the APK
 * URL. There are only getters, so Gson fills the fields.
 */
package com.zenrelin.app.network.model;

public class ApkUpdateInfo {
    private String versionCode;
    private String versionName;
    private String whatsNew;
    private String apkUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
