/*
 * Paged request whose constructors take limit before page; the two-argument form leaves keyword
 * null and the three-argument form sets it.
 */
package com.ixretro.teenagerapp.http.request;

public class NewsReq extends BaseReq{
    //搜索用keyword
    public String limit;
    public String page;
    public String keyword;

    public NewsReq(String limit, String page) {
        this.limit = limit;
        this.page = page;
    }

    public NewsReq(String limit, String page, String keyword) {
        this.limit = limit;
        this.page = page;
        this.keyword = keyword;
    }
}
