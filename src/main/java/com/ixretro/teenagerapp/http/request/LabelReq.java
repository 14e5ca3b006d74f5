/*
 * Holds only a reviewType, with none of the common request fields.
 */
package com.ixretro.teenagerapp.http.request;

public class LabelReq {
    //评价类型：0=综合评价。1=文化课程，2=德育，3=体育，4=美育，5=劳动
    public String reviewType;

    public LabelReq(String reviewType) {
        this.reviewType = reviewType;
    }
}
