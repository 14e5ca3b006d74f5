/*
 * Holds one page of match history records: totalPage and ListBean entries with name, times,
 * addresses, buyer count, review score and count, hasCompletion and participant avatars.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class MatchHistoryRecordBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String matchName;
            public String matchStartTime;
            public String matchEndTime;
            public String matchAddress;
            public String childrenPalaceAddress;
            public int buyMatchSum;
            /**
             * A nullable boxed score; check it before unboxing.
             */
            public Float matchReviewScore;
            public int matchReviewSum;
            public int hasCompletion;
            public List<UserListBean> userList;
        }
    }
}
