/*
 * Paged response of activity records. Each entry holds the activity's times, place, counts, price,
 * review score, lecturer and organising palace, along with a list of users and a completion flag.
 * The fields largely match ActivityDetailBean.DataBean, though the price is typed differently.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class ActivityHistoryRecordBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int count;
        public int totalPage;

        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String childrenPalaceId;
            public String childrenPalaceName;
            public String childrenPalaceLogo;
            public String childrenPalaceAddress;
            public String activityName;
            public String activityCover;
            public String activityStartTime;
            public String activityEndTime;
            public String applyStartTime;
            public String applyEndTime;
            public int isApply;
            public int activityStatus;
            public String activityAddress;
            public String latitude;
            public String longitude;
            public int buyActivitySum;
            public int historyRecordSum;
            public int activityReviewSum;
            /**
             * Boxed Float, so a missing score is null, not 0.
             */
            public Float activityReviewScore;
            public int activityQuota;
            public String activityOpenContent;
            /**
             * Uses the same UserListBean element type as ActivityDetailBean's userList.
             */
            public List<UserListBean> userList;
            public String activityCategoryName;
            public String lecturerName;
            public String lecturerPhone;
            /**
             * The price is a String here, while ActivityDetailBean holds it as a BigDecimal;
             * convert it before doing any arithmetic.
             */
            public String activityPrice;
            /**
             * An int code rather than a boolean.
             */
            public int hasCompletion;
        }
    }
}
