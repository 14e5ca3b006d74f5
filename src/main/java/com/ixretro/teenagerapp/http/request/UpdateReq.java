/*
 * Holds a version-check request. The constructor fixes appType and appPlatform to "0", so only
 * versionCode varies.
 */
package com.ixretro.teenagerapp.http.request;

public class UpdateReq {
    public String versionCode;
    public String appType;
    public String appPlatform;

    public UpdateReq(String versionCode) {
        this.versionCode = versionCode;
        appType = "0";
        appPlatform = "0";
    }
}
