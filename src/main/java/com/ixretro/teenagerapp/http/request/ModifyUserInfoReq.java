/*
 * Carries only a new headImage value, with BaseReq's common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class ModifyUserInfoReq extends BaseReq{
    public String headImage;

    public ModifyUserInfoReq(String headImage) {
        this.headImage = headImage;
    }
}
