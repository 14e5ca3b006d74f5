/*
 * Request with an optional studentId; the no-argument constructor leaves it null.
 */
package com.ixretro.teenagerapp.http.request;

public class SignReq extends BaseReq{
    public String studentId;

    public SignReq(String studentId) {
        this.studentId = studentId;
    }

    public SignReq() {

    }
}
