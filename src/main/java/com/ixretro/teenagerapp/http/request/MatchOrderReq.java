/*
 * Order request for a match, with team fields filled only by some constructors and BaseReq
 * supplying the common fields. The three constructors differ in arity: three arguments for no team
 * data, five with name and description, and four with groupNo.
 */
package com.ixretro.teenagerapp.http.request;

public class MatchOrderReq extends BaseReq{
    //流水号，建队必传
    public String groupNo;
    //队名，建队必传
    public String groupName;
    //队伍描述，建队非必传
    public String groupDesc;

    //支付方式
    public String payWay;
    public String matchId;
    public String studentIds;

    public MatchOrderReq(String payWay, String matchId, String studentIds) {
        this.payWay = payWay;
        this.matchId = matchId;
        this.studentIds = studentIds;
    }
    //建队
    public MatchOrderReq(String payWay, String matchId, String groupName, String groupDesc, String studentIds) {
        this.payWay = payWay;
        this.matchId = matchId;
        this.groupName = groupName;
        this.groupDesc = groupDesc;
        this.studentIds = studentIds;
    }

    /**
     * Sets groupNo but leaves groupName and groupDesc null, the reverse of the five-argument form.
     */
    public MatchOrderReq(String payWay, String matchId, String groupNo, String studentIds) {
        this.payWay = payWay;
        this.matchId = matchId;
        this.groupNo = groupNo;
        this.studentIds = studentIds;
    }
}
