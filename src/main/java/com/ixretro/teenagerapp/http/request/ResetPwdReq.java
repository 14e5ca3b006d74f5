/*
 * Password change request with two paths: the old password plus a new one, or a phone and code
 * plus a new one. Each password is stored as SignUtils.md5 output.
 */
package com.ixretro.teenagerapp.http.request;

import com.ixretro.teenagerapp.utils.SignUtils;

public class ResetPwdReq extends BaseReq{
    public String oldPassword;
    public String password;
    public String repassword;
    public String telPhone;
    public String code;


    public ResetPwdReq(String oldPwd, String pwd, String rePwd) {
        this.oldPassword = SignUtils.md5(oldPwd);
        this.password =SignUtils.md5(pwd);
        this.repassword =SignUtils.md5(rePwd);
    }

    /**
     * Leaves oldPassword null, while the three-argument form instead leaves telPhone and code
     * null.
     */
    public ResetPwdReq(String telPhone, String code,String pwd, String rePwd) {
        this.password =SignUtils.md5(pwd);
        this.repassword =SignUtils.md5(rePwd);
        this.telPhone = telPhone;
        this.code = code;
    }
}
