/*
 * Paged request for one student filtered by teachingStatus; the constructor takes studentId,
 * status, page and limit in that order, and BaseReq adds the common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class MyKeChengReq extends BaseReq{
    public String studentId;
    //课程状态：1 = 未开课，2=学习中，3=已结业,4=取消 ,5请假,6旷课
    public String teachingStatus;
    public String page;
    public String limit;

    public MyKeChengReq(String studentId, String teachingStatus, String page, String limit) {
        this.studentId = studentId;
        this.teachingStatus = teachingStatus;
        this.page = page;
        this.limit = limit;
    }
}
