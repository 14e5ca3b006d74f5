/*
 * Generic page and limit request that declares the four common fields itself, and the constructor
 * leaves them null.
 */
package com.ixretro.teenagerapp.http.request;

public class PageLimitReq {
    public String appkey;
    public String nonce;
    public String sign;
    public String timestamp;

    public String page;
    public String limit;

    public PageLimitReq(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }
}
