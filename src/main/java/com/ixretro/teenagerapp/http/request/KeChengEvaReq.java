/*
 * Paged request filtered by selectType, with page and limit, plus BaseReq's common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class KeChengEvaReq extends BaseReq {
    public String selectType;
    public String page;
    public String limit;

    public KeChengEvaReq(String selectType, String page, String limit) {
        this.selectType = selectType;
        this.page = page;
        this.limit = limit;
    }
}
