/*
 * Response whose data is a plain Object, so the payload stays untyped.
 */
package com.ixretro.teenagerapp.entity;

public class BaseBean {

    public int code;
    public String msg;
    public Object data;
}
