/*
 * Carries a phone number, a code and a password typed twice, plus BaseReq's common fields.
 */
package com.ixretro.teenagerapp.http.request;

import com.ixretro.teenagerapp.utils.SignUtils;

public class ChangeStuInfoReq extends BaseReq  {
    public String telPhone;
    public String code;
    public String password;
    public String repassword;

    /**
     * Stores both passwords as SignUtils.md5 output, not the raw text passed in.
     */
    public ChangeStuInfoReq(String telPhone, String code, String pwd, String rePwd) {
        this.telPhone = telPhone;
        this.code = code;
        this.password = SignUtils.md5(pwd);
        this.repassword = SignUtils.md5(rePwd);
    }
}
