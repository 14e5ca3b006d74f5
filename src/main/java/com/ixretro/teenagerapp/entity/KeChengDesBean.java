/*
 * Holds a course detail answer: code and msg at the top, and one DataBean describing the course,
 * its youth palace, its lecturers, user avatars, labels and a list of course records. Only
 * DataBean and the types it reaches are Serializable, so the course data can be put in an Intent
 * or Bundle while the wrapper cannot.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class KeChengDesBean {
    public int code;
    public String msg;
    public DataBean data;

    /**
     * Every field type reachable from here (String, BigDecimal, Float and the nested beans) is
     * Serializable, which Java serialization of this object needs; a new nested type must
     * implement it too.
     */
    public static class DataBean implements Serializable {
        public String id;
        public String courseName;
        public String courseCover;
        public String courseCategoryName;
        public String courseDesc;
        /**
         * The price is a BigDecimal here but a String in CourseRecordVoListBean, so the two cannot
         * be assigned to each other directly.
         */
        public BigDecimal coursePrice;
        public String courseStartTime;
        public String courseEndTime;
        public String enrollStartTime;
        public String enrollEndTime;
        public int teachingStatus;
        public int isApply;
        public int isCollection;
        public int buyCourseSum;
        public String coursePlanSum;
        public int courseQuota;
        public int historyRecordSum;
        /**
         * A boxed Float stays null when no score is set, and unboxing it to float would then throw
         * a NullPointerException.
         */
        public Float courseReviewScore;
        public int courseReviewSum;
        public String childrenPalaceId;
        public String childrenPalaceName;
        public String childrenPalaceLogo;
        public String childrenPalaceAddress;
        public String androidDetailUrl;
        public List<LecturerVoListBean> lecturerVoList;
        public List<CourseRecordUserVoListBean> courseRecordUserVoList;
        public List<CourseRecordLabelListBean> courseRecordLabelList;
        public List<CourseRecordVoListBean> courseRecordVoList;

        public static class LecturerVoListBean implements Serializable {
            public String id;
            public String lecturerName;
            public String labels;
            public String headImage;
        }

        public static class CourseRecordUserVoListBean implements Serializable {
            public String headimgurl;
        }

        public static class CourseRecordLabelListBean implements Serializable {
            public String labelName;
        }

        public static class CourseRecordVoListBean implements Serializable {
            public String id;
            public String courseName;
            public String courseCover;
            public String courseCategoryName;
            public String coursePrice;
            public int teachWay;
            public String buyCourseSum;
            public String coursePlanSum;
            public String childrenPalaceName;
            /**
             * Uses its own label type, which has the same single field as
             * CourseRecordLabelListBean.
             */
            public List<CourseRecordLabelListBeanX> courseRecordLabelList;
            public int layout_type;

            public static class CourseRecordLabelListBeanX implements Serializable {
                public String labelName;
            }
        }
    }
}
