package com.ixretro.teenagerapp.entity;

public class RegisterFirstBean {
    public int code;
    public String msg;
}
