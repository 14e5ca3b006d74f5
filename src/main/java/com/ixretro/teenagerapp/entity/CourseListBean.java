/*
 * Response listing scheduled course sessions, each with a title, content, the student, times, the
 * lecturer, a room, a date, a time description and a status code.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class CourseListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            /**
             * A numeric long id, unlike the String ids used in many sibling beans.
             */
            public long id;
            public String courseTitle;
            public String courseContent;
            public String studentName;
            public String studentHeadImage;
            public String startTime;
            public String endTime;
            public String lecturerName;
            public String courseRoomName;
            public String courseDate;
            public String timeDesc;
            /**
             * An int status code; its values are defined by the server.
             */
            public int coursePlanStatus;
        }
    }
}
