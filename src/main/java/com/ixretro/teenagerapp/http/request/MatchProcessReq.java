/*
 * Request pairing a matchRecordId with a studentId, plus BaseReq's common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class MatchProcessReq extends BaseReq{
    public String matchRecordId;
    public String studentId;

    public MatchProcessReq(String matchRecordId, String studentId) {
        this.matchRecordId = matchRecordId;
        this.studentId = studentId;
    }
}
