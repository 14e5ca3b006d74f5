/*
 * Paged response of activity comments, each with the reviewer, the text, a time, a status, a label
 * and a float score.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class ActivityDetailCommentBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int count;
        /**
         * count and totalPage come with the page; a caller can stop loading more pages once it has
         * reached totalPage.
         */
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String realName;
            public String headImage;
            public String reviewContent;
            public String createTime;
            public int reviewStatus;
            public String reviewLabel;
            public float reviewScore;
        }
    }
}
