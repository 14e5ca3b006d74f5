/*
 * Holds the sessions a user can pick from: each ListBean has id, title, date, start and end time,
 * room, lecturer and an isSel flag.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class SelectCourseBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String courseTitle;
            public String courseDate;
            public String startTime;
            public String endTime;
            public String courseRoomName;
            public String lecturerName;
            /**
             * false unless the data sets it.
             */
            public boolean isSel;
        }
    }
}
