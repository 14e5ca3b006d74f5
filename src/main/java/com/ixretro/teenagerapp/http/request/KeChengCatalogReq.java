/*
 * Paged request for a userId, with page and limit set by the constructor and BaseReq's common
 * fields.
 */
package com.ixretro.teenagerapp.http.request;

public class KeChengCatalogReq extends BaseReq{
    public String userId;
    public String page;
    public String limit;

    public KeChengCatalogReq(String userId, String page, String limit) {
        this.userId = userId;
        this.page = page;
        this.limit = limit;
    }
}
