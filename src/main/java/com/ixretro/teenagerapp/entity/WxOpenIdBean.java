/*
 * Holds an errcode and an openid; errcode reads 0 when absent.
 */
package com.ixretro.teenagerapp.entity;

public class WxOpenIdBean {
    public int errcode;
    public String openid;
}
