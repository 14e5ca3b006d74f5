/*
 * One user's avatar URL; it is Serializable so it can sit inside Serializable beans.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;

public class UserListBean implements Serializable {
    public String headimgurl;
}
