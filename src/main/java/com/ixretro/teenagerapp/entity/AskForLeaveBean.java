/*
 * Paged response of leave requests, each with a reason, the dates, the course and plan titles,
 * times, and the student's name and picture.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class AskForLeaveBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public int totalPage;
        public int count;

        public static class ListBean {

            /**
             * The id is a long here, while many other beans in this package keep ids as Strings.
             */
            public long id;
            public String reason;
            public String applyDate;
            public String courseName;
            public String coursePlanTitle;
            public String startTime;
            public String endTime;
            public String studentName;
            public String studentHeadImage;
        }
    }
}
