/*
 * Holds a sign-up request with phone, SMS code, password pair and user type. The signing fields
 * are filled outside the constructor.
 */
package com.ixretro.teenagerapp.http.request;

import com.ixretro.teenagerapp.utils.SignUtils;

public class StudentRegisterReq {
    public String appkey;               /* 必须的字段（注意：若要组合参数，则必须先设置好）*/
    public String timestamp;            /* 必须的字段（注意：若要组合参数，则必须先设置好）*/
    public String nonce;                /* 必须的字段（注意：若要组合参数，则必须先设置好）*/
    public String sign;                 /* 必须的字段（注意：若要组合参数，则必须先设置好）*/

    public String telPhone;             /* 用户-手机号码（即：登录名）  */
    public String code;                 /* 短信验证码                 */
    public String password;             /* 登录密码                    */
    public String repassword;           /* 确认登录密码                 */
    public String userType;             /* 用户类型                    */


    public StudentRegisterReq(String telPhone, String code, String password, String repassword, String userType) {
        this.telPhone = telPhone;
        this.code = code;
        // Password and repassword both go through SignUtils.md5 in the same way. Equal inputs
        // therefore still give equal stored values, so a match check on the two still works.
        this.password = SignUtils.md5(password);
        this.repassword = SignUtils.md5(repassword);
        this.userType = userType;
    }
}
