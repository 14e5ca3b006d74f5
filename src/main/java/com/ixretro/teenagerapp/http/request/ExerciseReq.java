/*
 * Request holding a userId plus BaseReq's common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class ExerciseReq extends BaseReq{
    public String userId;

    public ExerciseReq(String userId) {
        this.userId = userId;
    }
}
