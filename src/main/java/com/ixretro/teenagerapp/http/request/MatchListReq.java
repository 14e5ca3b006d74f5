/*
 * Filter, sort and paging fields for a match list query, with the four common fields declared here
 * rather than inherited from BaseReq. Each constructor sets a subset, and skipped fields stay
 * null.
 */
package com.ixretro.teenagerapp.http.request;

public class MatchListReq {
    public String appkey;
    public String nonce;
    public String sign;
    public String timestamp;

    public String keyword;
    public String matchStatus;
    public String postCode;
    public String categoryId;
    public String sort;
    public String startDate;
    public String endDate;
    public String page;
    /**
     * No constructor sets limit, so it stays null unless assigned directly.
     */
    public String limit;
    public String childrenPalaceId;

    /**
     * Argument order is keyword, matchStatus, postCode, categoryId, sort, startDate, endDate,
     * page; all are Strings, so a swap still compiles.
     */
    public MatchListReq(String keyword, String matchStatus, String postCode, String categoryId, String sort, String startDate, String endDate, String page) {
        this.keyword = keyword;
        this.matchStatus = matchStatus;
        this.postCode = postCode;
        this.categoryId = categoryId;
        this.sort = sort;
        this.startDate = startDate;
        this.endDate = endDate;
        this.page = page;
    }

    /**
     * Same as above, with childrenPalaceId appended.
     */
    public MatchListReq(String keyword, String matchStatus, String postCode, String categoryId, String sort, String startDate, String endDate, String page, String childrenPalaceId) {
        this.keyword = keyword;
        this.matchStatus = matchStatus;
        this.postCode = postCode;
        this.categoryId = categoryId;
        this.sort = sort;
        this.startDate = startDate;
        this.endDate = endDate;
        this.page = page;
        this.childrenPalaceId = childrenPalaceId;
    }

    /**
     * Takes categoryId before postCode; everything else stays null.
     */
    public MatchListReq(String categoryId, String postCode) {
        this.categoryId = categoryId;
        this.postCode = postCode;
    }
}
