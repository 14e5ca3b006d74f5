/*
 * Request body carrying only a userId on top of the common fields from BaseReq.
 */
package com.ixretro.teenagerapp.http.request;

public class ActivityDetailReq extends BaseReq{
    public String userId;

    public ActivityDetailReq(String userId) {
        this.userId = userId;
    }
}
