package com.ixretro.teenagerapp.entity;

import com.ixretro.teenagerapp.http.request.StudentIdListReq;

/**
 * Query of the course sign-in status; studentId stays null (not sent) for a parent without a picked child.
 */
public class SignApplyReq extends StudentIdListReq {

    public SignApplyReq() {
        super(null);
    }

    public SignApplyReq(String studentId) {
        super(studentId);
    }
}
