/*
 * Search request by keyword and category with a page number; it repeats the four common fields
 * instead of extending BaseReq, and the constructor leaves them null.
 */
package com.ixretro.teenagerapp.http.request;

public class CategoryReq {
    public String appkey;
    public String nonce;
    public String sign;
    public String timestamp;

    public String keyword;
    public String categoryId;
    public String page;

    public CategoryReq(String keyword, String categoryId, String page) {
        this.keyword = keyword;
        this.categoryId = categoryId;
        this.page = page;
    }
}
