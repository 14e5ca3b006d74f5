/*
 * Request pairing a matchId with a studentId, plus BaseReq's common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class MyMatchTeamReq extends BaseReq{
    public String matchId;
    public String studentId;

    public MyMatchTeamReq(String matchId, String studentId) {
        this.matchId = matchId;
        this.studentId = studentId;
    }
}
