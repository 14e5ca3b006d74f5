/*
 * Holds a page of course reviews: totalPage and a list of ListBean entries with the reviewer's
 * name and avatar, the text, a label, a score and a time.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class KeChengEvaBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String realName;
            public String headImage;
            public String reviewContent;
            public String reviewLabel;
            /**
             * A primitive float, so a missing score reads as 0 rather than null.
             */
            public float reviewScore;
            public String createTime;
            public int layout_type;
        }
    }
}
