/*
 * Holds the unread count; HomeFragmnet shows its message dot when unReadNum is above 0.
 */
package com.ixretro.teenagerapp.entity;

public class MsgUnReadBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int unReadNum;
    }
}
