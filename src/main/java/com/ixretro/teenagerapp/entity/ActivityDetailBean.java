/*
 * Response describing one activity: its times, place, quota and counts, its price and review
 * score, the organising palace and lecturer, and its list of users. All numeric counts and status
 * codes are ints. The class and its nested bean are Serializable, so the whole object can be
 * passed through Java serialization.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ActivityDetailBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String id;
        public String activityName;
        public String activityCover;
        public String activityStartTime;
        public String activityEndTime;
        public String applyStartTime;
        public String applyEndTime;
        /**
         * isApply and isSign are int codes rather than booleans, so compare them with the values
         * the server sends.
         */
        public int isApply;
        public int isSign;
        public String signQrcode;
        public int activityStatus;
        public String activityAddress;
        /**
         * Coordinates are kept as strings; parse them before using them as numbers.
         */
        public String latitude;
        public String longitude;
        public int buyActivitySum;
        public int activityReviewSum;
        public int historyRecordSum;
        public int activityQuota;
        public String activityOpenContent;
        public List<UserListBean> userList;
        public String childrenPalaceId;
        public String activityCategoryName;
        public String lecturerName;
        public String lecturerPhone;
        public String childrenPalaceName;
        public String childrenPalaceLogo;
        public String childrenPalaceAddress;
        /**
         * Boxed Float, so it is null when the review score is absent, not 0.
         */
        public Float activityReviewScore;
        /**
         * BigDecimal keeps the price as an exact decimal, with no float rounding.
         */
        public BigDecimal activityPrice;
        public String androidDetailUrl;
    }
}
