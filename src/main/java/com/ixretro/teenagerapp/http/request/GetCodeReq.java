/*
 * Asks for a code for a phone number, with codeType choosing the purpose; the four common fields
 * are declared here and the constructor leaves them null.
 */
package com.ixretro.teenagerapp.http.request;

public class GetCodeReq {

    public String appkey;
    public String nonce;
    public String sign;
    public String timestamp;

    public String telPhone;
    /**
     * 短信类型Field reset_student_password:重置学生密码 change_phone:换绑手机号
     */
    public String codeType;

    public GetCodeReq(String telPhone, String codeType) {
        this.telPhone = telPhone;
        this.codeType = codeType;
    }
}
