/*
 * Leave request for one student, carrying course plan ids, the student id and a reason, plus
 * BaseReq's common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class AskForLeaveReq extends BaseReq {
    public String coursePlanIds;
    public String studentId;
    public String reason;

    public AskForLeaveReq(String coursePlanIds, String studentId, String reason) {
        this.coursePlanIds = coursePlanIds;
        this.studentId = studentId;
        this.reason = reason;
    }
}
