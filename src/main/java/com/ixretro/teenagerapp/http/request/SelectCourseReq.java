/*
 * Request for one student over a date range; the constructor takes the start date, the end date,
 * then studentId, and there are no common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class SelectCourseReq {
    public String courseStartDate;
    public String courseEndDate;
    public String studentId;

    public SelectCourseReq(String courseStartDate, String courseEndDate, String studentId) {
        this.courseStartDate = courseStartDate;
        this.courseEndDate = courseEndDate;
        this.studentId = studentId;
    }
}
