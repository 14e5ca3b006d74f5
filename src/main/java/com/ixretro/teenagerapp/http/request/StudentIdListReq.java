/*
 * Holds query parameters keyed by a student id. Its three constructors cover a plain lookup, a
 * date-filtered lookup and a paged lookup.
 */
package com.ixretro.teenagerapp.http.request;

public class StudentIdListReq {

    public String studentId;
    public String page;
    public String limit;
    public String courseDate;

    public StudentIdListReq(String studentId) {
        this.studentId=studentId;
    }

    public StudentIdListReq(String studentId,String courseDate) {
        this.studentId=studentId;
        this.courseDate=courseDate;
    }

    /**
     * The fields that this overload does not take stay null.
     */
    public StudentIdListReq(String studentId,String page,String limit) {
        this.studentId=studentId;
        this.page=page;
        this.limit=limit;
    }

}
