package com.ixretro.teenagerapp.entity;

public class SignStatusBean {
    public int code;
    public String msg;
}
