/*
 * Holds an upload answer whose data carries the uploaded file's src.
 */
package com.ixretro.teenagerapp.entity;

public class UploadBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String src;
    }
}
