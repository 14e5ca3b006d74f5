package com.ixretro.teenagerapp.entity;

public class PostSuccBean {
    public int code;
    public String msg;
}
