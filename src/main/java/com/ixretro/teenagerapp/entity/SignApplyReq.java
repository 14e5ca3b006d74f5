package com.ixretro.teenagerapp.entity;

import com.ixretro.teenagerapp.http.request.BaseReq;

/**
 * Query of the course sign-in status; studentId stays null (not sent) for a parent without a picked child.
 */
public class SignApplyReq extends BaseReq {
    public String studentId;

    public SignApplyReq() {
    }

    public SignApplyReq(String studentId) {
        this.studentId = studentId;
    }
}
