/*
 * Filter, sort and paging fields for a list query, with appkey, nonce, sign and timestamp declared
 * here rather than inherited from BaseReq. The two constructors differ only in whether page and
 * limit are set.
 */
package com.ixretro.teenagerapp.http.request;

public class KeChengListReq {
    public String appkey;
    public String nonce;
    public String sign;
    public String timestamp;

    public String lecturerId;
    public String teachWay;
    public String keyword;
    public String childrenPalaceId;
    public String postCode;
    public String categoryId;
    public String sort;
    public String page;
    public String limit;

    /**
     * Leaves page and limit null; all seven arguments are Strings, so their order must match
     * exactly.
     */
    public KeChengListReq(String lecturerId, String teachWay, String keyword, String childrenPalaceId, String postCode, String categoryId, String sort) {
        this.lecturerId = lecturerId;
        this.teachWay = teachWay;
        this.keyword = keyword;
        this.childrenPalaceId = childrenPalaceId;
        this.postCode = postCode;
        this.categoryId = categoryId;
        this.sort = sort;
    }

    /**
     * Same order as the seven-argument form, with page and limit appended.
     */
    public KeChengListReq(String lecturerId, String teachWay, String keyword, String childrenPalaceId, String postCode, String categoryId, String sort, String page, String limit) {
        this.lecturerId = lecturerId;
        this.teachWay = teachWay;
        this.keyword = keyword;
        this.childrenPalaceId = childrenPalaceId;
        this.postCode = postCode;
        this.categoryId = categoryId;
        this.sort = sort;
        this.page = page;
        this.limit = limit;
    }
}
