/*
 * Paged response of activities as seen by a student. Each entry holds the activity's name, cover,
 * times, price, status, address and purchase count. It also holds the palace, sign-in fields,
 * category, student, review status, a user list and a layout type.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class HomeActivityBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public int count;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String activityName;
            public String activityCover;
            public String activityStartTime;
            public String activityEndTime;
            /**
             * The price is a String here.
             */
            public String activityPrice;
            public int activityStatus;
            public String activityAddress;
            public int buyActivitySum;
            public String childrenPalaceLogo;
            public String childrenPalaceName;
            /**
             * signStatus and signQrcode hold sign-in data for the entry.
             */
            public int signStatus;
            public String signQrcode;
            public String activityCategoryName;
            public String studentId;
            public String studentHeadImage;
            public String studentName;
            /**
             * An int code.
             */
            public int reviewStatus;
            public List<UserListBean> userList;
            public int layout_type;
        }
    }
}
