/*
 * Holds an update answer: an int versionCode and the appUpdateUrl.
 */
package com.ixretro.teenagerapp.entity;

public class UpdateBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int versionCode;
        public String appUpdateUrl;
    }
}
