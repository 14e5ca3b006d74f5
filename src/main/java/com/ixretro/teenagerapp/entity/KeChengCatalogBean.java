/*
 * Paged response of course catalog entries. Each entry holds the session number, date, times,
 * duration, lecturer, video fields, room, and counts and status codes for purchase, plans and
 * exercises.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;
import java.util.List;

public class KeChengCatalogBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int count;
        public int totalPage;
        public List<ListBean> list;

        /**
         * Only the entries are Serializable, so a single entry can be passed through Java
         * serialization while the wrapper classes cannot.
         */
        public static class ListBean implements Serializable {

            public String id;
            public String courseNumber;
            public String courseDate;
            public String startTime;
            public String endTime;
            public String courseDuration;
            /**
             * An int flag, not a boolean.
             */
            public int hasBlackboard;
            /**
             * fileId and appid, along with the video duration and format, hold the entry's video
             * fields.
             */
            public String fileId;
            public String lecturerName;
            public String lecturerType;
            public int appid;
            public String videoDuration;
            public String videoFormat;
            public int completeNum;
            public String courseRoomName;
            public int isApply;
            public int coursePlanStatus;
            public int exercisesNum;
            public int layout_type;
            public int buyStatus;
            public String courseTitle;
            public String courseContent;
        }
    }
}
