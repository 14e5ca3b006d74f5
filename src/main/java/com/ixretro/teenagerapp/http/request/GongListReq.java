/*
 * Paged list request by postCode with page and limit, and no common request fields.
 */
package com.ixretro.teenagerapp.http.request;

public class GongListReq {
    public String postCode;
    public String page;
    public String limit;

    public GongListReq(String postCode, String page, String limit) {
        this.postCode = postCode;
        this.page = page;
        this.limit = limit;
    }
}
