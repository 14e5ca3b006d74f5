/*
 * Holds one page of matches: totalPage and ListBean entries with id, type, status, times, address,
 * price as a String, youth palace, review status, sign QR code, and a student's id, name and
 * avatar.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class MatchListBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String matchName;
            public String matchCover;
            public String matchCategoryName;
            /**
             * HomeFragmnet passes this value as the "type" extra when it opens
             * IndexMatchDetailActivity.
             */
            public int matchType;
            public int matchStatus;
            public String matchStartTime;
            public String matchEndTime;
            public String matchAddress;
            public String matchPrice;
            public String childrenPalaceName;
            public int reviewStatus;
            public String signQrcode;
            public String studentId;
            public String studentName;
            public String studentHeadImage;
            public int layout_type;
        }
    }
}
