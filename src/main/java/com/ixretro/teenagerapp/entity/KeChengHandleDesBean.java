/*
 * Holds one course session answer: a CoursePlanBean with the session's title, content, date, time
 * span, room, lecturer, buyStatus and the appid/fileId pair, plus a list of blackboard image URLs.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class KeChengHandleDesBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public CoursePlanBean coursePlan;
        /**
         * A reference field, so it is null when never set; check it before iterating.
         */
        public List<CourseBlackboardBean> courseBlackboard;

        public static class CoursePlanBean {
            public String courseTitle;
            public String courseContent;
            public String courseDate;
            public String startTime;
            public String endTime;
            public String courseRoomName;
            public String lecturerName;
            public int buyStatus;
            public String appid;
            public String fileId;
        }

        public static class CourseBlackboardBean {
            public String imageUrl;
        }
    }
}
