/*
 * Holds one page of notices: totalPage and ListBean entries with a title, content and time, all
 * three as Strings.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class NoticeListBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String noticeTitle;
            public String noticeContent;
            public String noticeTime;
        }
    }
}
