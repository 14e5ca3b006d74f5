/*
 * Filter, sort and paging fields for a query filtered by matchStatus, extending BaseReq for the
 * common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class SaiShiReq extends BaseReq {
    public String keyword;
    public String matchStatus;
    public String startDate;
    public String endDate;
    public String categoryId;
    public String postCode;
    public String sort;
    public String page;
    public String limit;

    /**
     * Takes categoryId before postCode and leaves every other field null.
     */
    public SaiShiReq(String categoryId, String postCode) {
        this.categoryId = categoryId;
        this.postCode = postCode;
    }

    /**
     * The order differs from MatchListReq: the dates come before categoryId, postCode and sort,
     * and limit is set here.
     */
    public SaiShiReq(String keyword, String matchStatus, String startDate, String endDate, String categoryId, String postCode, String sort,String page,String limit) {
        this.keyword = keyword;
        this.matchStatus = matchStatus;
        this.startDate = startDate;
        this.endDate = endDate;
        this.categoryId = categoryId;
        this.postCode = postCode;
        this.sort = sort;
        this.page = page;
        this.limit = limit;
    }
}
