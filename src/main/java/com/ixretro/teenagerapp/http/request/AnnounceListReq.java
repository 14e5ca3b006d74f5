/*
 * Paging request for an announcement list; it declares the four common fields itself instead of
 * extending BaseReq, and the constructor leaves them null.
 */
package com.ixretro.teenagerapp.http.request;

public class AnnounceListReq {
    public String appkey;
    public String nonce;
    public String sign;
    public String timestamp;
    public String page;
    public String limit;

    public AnnounceListReq(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }
}
