/*
 * Paged response of courses. Each entry holds the course's category, cover, name, teaching mode,
 * plan count, review score and count, price, dates, palace, student, layout type, teaching status
 * and labels.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class KeChengBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public int count;

        public List<ListBean> list;

        public static class ListBean {
            /**
             * An int code.
             */
            public int reviewStatus;

            public String id;
            public String courseCategoryName;
            public String courseCover;
            public String courseName;
            public int teachWay;
            /**
             * The plan count, price and purchase count are Strings.
             */
            public String coursePlanSum;
            /**
             * Boxed Float, so it is null when no score is sent.
             */
            public Float courseReviewScore;
            public int courseReviewSum;
            public String coursePrice;
            public String courseStartTime;
            public String courseEndTime;
            public String childrenPalaceName;
            public String buyCourseSum;
            public String studentId;
            public String studentName;
            public String studentHeadImage;
            public String childrenPalaceAddress;
            public String childrenPalaceLogo;
            public int layout_type;
            public int teachingStatus;
            /**
             * Labels come as a list of objects, each holding only a name.
             */
            public List<CourseRecordLabelListBean> courseRecordLabelList;

            public static class CourseRecordLabelListBean {

                public String labelName;
            }
        }
    }
}
