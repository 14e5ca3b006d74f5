/*
 * Login request with phone, password and code; the four common fields are declared here and the
 * constructor leaves them null.
 */
package com.ixretro.teenagerapp.http.request;

import com.ixretro.teenagerapp.utils.SignUtils;

public class LoginReq {
    public String appkey;
    public String nonce;
    public String sign;
    public String timestamp;

    public String telPhone;
    public String password;

    public String code;

    /**
     * The password field holds SignUtils.md5 of pwd, not the text passed in.
     */
    public LoginReq(String telPhone, String pwd, String code) {
        this.telPhone = telPhone;
        this.password = SignUtils.md5(pwd);
        this.code = code;
    }
}
