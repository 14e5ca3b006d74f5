/*
 * Paged response of sign-in records, each holding a plan title, a room, a date and a time as
 * strings.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class CourseSignListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public int count;

        public List<ListBean> list;

        public static class ListBean {

            public String coursePlanTitle;
            public String courseRoomName;
            public String signDate;
            public String signTime;
        }
    }
}
