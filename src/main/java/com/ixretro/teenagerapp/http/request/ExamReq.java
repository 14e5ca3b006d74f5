/*
 * Holds only a userId, without the common request fields.
 */
package com.ixretro.teenagerapp.http.request;

public class ExamReq {
    public String userId;

    public ExamReq(String userId) {
        this.userId = userId;
    }
}
