/*
 * Update request for one student's avatar, sex and grade, plus BaseReq's common fields; the
 * constructor takes studentId, headImage, sex and grade in that order.
 */
package com.ixretro.teenagerapp.http.request;

public class ParentModifyChildReq extends BaseReq {
    public String studentId;
    //学生头像
    public String headImage;
    //学生性别：0=女；1=男
    public String sex;
    //在校年级：1=一年级，2=二年级,......
    public String grade;

    public ParentModifyChildReq(String studentId, String headImage, String sex, String grade) {
        this.studentId = studentId;
        this.headImage = headImage;
        this.sex = sex;
        this.grade = grade;
    }
}
