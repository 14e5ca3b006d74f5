/*
 * Holds the request for a second registration step where the unprefixed fields describe the
 * registering person and the parent-prefixed fields describe a parent, plus an openid and openType
 * pair. No field is hashed here, unlike StuRegPstep2Req.
 */
package com.ixretro.teenagerapp.http.request;

public class StuRegPstep2_SReq {
    /**
     * The constructor does not set these four signing fields, so they stay null until assigned.
     */
    public String appkey;
    public String timestamp;
    public String nonce;
    public String sign;

    public String telPhone;
    public String headimgurl;
    public String realname;
    public String idcard;
    public String grade;
    public String parentRealname;
    public String parentHeadimgurl;
    public String parentIdcard;
    public String parentPhone;
    public String openid;
    public String openType;
    public String sex;

    /**
     * Parameter order differs from field order: sex comes right after grade, so positional callers
     * must follow this signature.
     */
    public StuRegPstep2_SReq(String telPhone, String headimgurl, String realname, String idcard, String grade,
                             String sex, String parentRealname, String parentHeadimgurl, String parentIdcard, String parentPhone,
                             String openid, String openType) {
        this.telPhone = telPhone;
        this.headimgurl = headimgurl;
        this.realname = realname;
        this.idcard = idcard;
        this.grade = grade;
        this.sex = sex;
        this.parentRealname = parentRealname;
        this.parentHeadimgurl = parentHeadimgurl;
        this.parentIdcard = parentIdcard;
        this.parentPhone = parentPhone;
        this.openid = openid;
        this.openType = openType;
    }
}
