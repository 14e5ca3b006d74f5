/*
 * Holds one page of exam rankings: exam name, category, score and rank, the last two as Strings
 * that need parsing before any numeric comparison.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class MyRankingListBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String examName;
            public String courseCategoryName;
            public String courseExamScore;
            public String rank;
        }
    }
}
