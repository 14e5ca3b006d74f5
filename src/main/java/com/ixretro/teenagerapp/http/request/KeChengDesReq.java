/*
 * Request holding a userId plus BaseReq's common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class KeChengDesReq extends BaseReq{
    public String userId;

    public KeChengDesReq(String userId) {
        this.userId = userId;
    }
}
