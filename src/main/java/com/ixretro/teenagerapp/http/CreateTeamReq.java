/*
 * Request body for creating a team in a match, adding team and payment fields to BaseReq.
 */
package com.ixretro.teenagerapp.http;

import com.ixretro.teenagerapp.http.request.BaseReq;

public class CreateTeamReq extends BaseReq {
    public String matchId;
    public String groupNo;
    public String groupDesc;
    public String groupName;
    public String studentIds;
    public String payWay;

    /**
     * Takes groupName before groupDesc, the reverse of the field order; all six arguments are
     * Strings, so swapped arguments still compile.
     */
    public CreateTeamReq(String matchId, String groupNo, String groupName, String groupDesc, String studentIds, String payWay) {
        this.matchId = matchId;
        this.groupNo = groupNo;
        this.groupDesc = groupDesc;
        this.groupName = groupName;
        this.studentIds = studentIds;
        this.payWay = payWay;
    }
}
