package com.ixretro.teenagerapp.entity;

import com.ixretro.teenagerapp.http.request.StudentIdListReq;

/**
 * Query of the "my activities" and "my matches" lists: a student's page of a list.
 */
public class MyActivityReq extends StudentIdListReq {

    public MyActivityReq(String studentId, String page, String limit) {
        super(studentId, page, limit);
    }
}
