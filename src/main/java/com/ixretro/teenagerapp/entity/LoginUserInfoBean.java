/*
 * Holds the logged-in user's profile: name, avatar, contact fields, idcard, sex, and the grade as
 * an int code plus its gradeName text.
 */
package com.ixretro.teenagerapp.entity;

public class LoginUserInfoBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String realname;
        public String headimgurl;
        public String telphone;
        public String idcard;
        public int sex;
        public int grade;
        public String gradeName;
        public String qq;
        public String weixin;
    }
}
