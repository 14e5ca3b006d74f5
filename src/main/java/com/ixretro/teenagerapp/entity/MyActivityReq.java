package com.ixretro.teenagerapp.entity;

import com.ixretro.teenagerapp.http.request.BaseReq;

/**
 * Query of the "my activities" and "my matches" lists.
 */
public class MyActivityReq extends BaseReq {
    public String studentId;
    public String page;
    public String limit;

    public MyActivityReq(String studentId, String page, String limit) {
        this.studentId = studentId;
        this.page = page;
        this.limit = limit;
    }
}
