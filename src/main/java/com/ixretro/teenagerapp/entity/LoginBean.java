/*
 * Holds the login answer: a token, the studentId and an int role.
 */
package com.ixretro.teenagerapp.entity;

public class LoginBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String token;
        public String studentId;
        public int role;
    }
}
