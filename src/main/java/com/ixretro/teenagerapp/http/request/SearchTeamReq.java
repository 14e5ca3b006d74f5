/*
 * Looks up a team by matchId and groupNo, without the common request fields.
 */
package com.ixretro.teenagerapp.http.request;

public class SearchTeamReq {
    public String matchId;
    public String groupNo;

    public SearchTeamReq(String matchId, String groupNo) {
        this.matchId = matchId;
        this.groupNo = groupNo;
    }
}
