/*
 * Carries a single int resultCode, which is 0 when not set.
 */
package com.ixretro.teenagerapp.entity;

public class WXPayResultBean {
    public int resultCode;
}
