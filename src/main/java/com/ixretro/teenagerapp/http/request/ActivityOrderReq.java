/*
 * Order request for an activity, holding pay way, activity id and student ids on top of BaseReq's
 * common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class ActivityOrderReq extends BaseReq{
    public String payWay;
    public String activityId;
    public String studentIds;

    public ActivityOrderReq(String payWay, String activityId, String studentIds) {
        this.payWay = payWay;
        this.activityId = activityId;
        this.studentIds = studentIds;
    }
}
