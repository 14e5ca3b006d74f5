/*
 * Order request for a course, holding pay way, course id and student ids on top of BaseReq's
 * common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class CourseOrderReq extends BaseReq{
    public String payWay;
    public String courseId;
    public String studentIds;

    public CourseOrderReq(String payWay, String courseId, String studentIds) {
        this.payWay = payWay;
        this.courseId = courseId;
        this.studentIds = studentIds;
    }
}
