/*
 * Holds the request for a second registration step: the unprefixed fields describe the account
 * holder and the student-prefixed fields describe the student account being created. Only the
 * constructor fills the data fields, and it hashes the student password on the way in.
 */
package com.ixretro.teenagerapp.http.request;

import com.ixretro.teenagerapp.utils.SignUtils;

public class StuRegPstep2Req {
    public String appkey;                   /* 必须的字段（注意：若要组合参数，则必须先设置好）*/
    public String timestamp;                /* 必须的字段（注意：若要组合参数，则必须先设置好）*/
    public String nonce;                    /* 必须的字段（注意：若要组合参数，则必须先设置好）*/
    public String sign;                     /* 必须的字段（注意：若要组合参数，则必须先设置好）*/

    /**
     * Fields from here on are set only by the constructor. It leaves appkey, timestamp, nonce and
     * sign null.
     */
    public String telPhone;
    public String headimgurl;
    public String realname;
    public String idcard;
    public String studentRealname;
    public String studentHeadimgurl;
    public String studentIdcard;
    public String studentGrade;
    public String studentSex;
    public String studentPhone;
    public String studentCode;
    public String studentPassword; //password

    public StuRegPstep2Req(String telPhone, String headimgurl, String realname, String idcard, String studentRealname,
                           String studentHeadimgurl, String studentIdcard, String studentGrade, String studentSex, String studentPhone,
                           String studentCode, String password) {
        this.telPhone = telPhone;
        this.headimgurl = headimgurl;
        this.realname = realname;
        this.idcard = idcard;
        this.studentRealname = studentRealname;
        this.studentHeadimgurl = studentHeadimgurl;
        this.studentIdcard = studentIdcard;
        this.studentGrade = studentGrade;
        this.studentSex = studentSex;
        this.studentPhone = studentPhone;
        this.studentCode = studentCode;
        // The parameter named password is stored in studentPassword after SignUtils.md5, so
        // callers pass plain text and must not hash it first.
        this.studentPassword = SignUtils.md5(password);
    }
}
