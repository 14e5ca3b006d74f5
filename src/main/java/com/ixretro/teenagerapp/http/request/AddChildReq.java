/*
 * Request body for adding a child, filled in one step by the constructor below.
 */
package com.ixretro.teenagerapp.http.request;

public class AddChildReq extends BaseReq {
    //头像
    public String headimgurl;
    //真实姓名
    public String realname;
    //身份证号
    public String idcard;
    //1一年级,2二年级,3三年级
    public String grade;
    //1男0女
    public String sex;

    /**
     * Argument order matches the field order, and grade and sex are passed as the code strings
     * described on their fields.
     */
    public AddChildReq(String headimgurl, String realname, String idcard, String grade, String sex) {
        this.headimgurl = headimgurl;
        this.realname = realname;
        this.idcard = idcard;
        this.grade = grade;
        this.sex = sex;
    }
}
