/*
 * Holds one page of course records: totalPage and ListBean entries, each with course times,
 * counts, review score, hasCompletion, the youth palace, and lecturer and user-avatar lists. The
 * entries are Serializable but the wrappers around them are not, so only single ListBean items can
 * be put in an Intent.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;
import java.util.List;

public class KeChengRecordBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            public String courseName;
            public String courseStartTime;
            public String courseEndTime;
            public int buyCourseSum;
            public String coursePlanSum;
            /**
             * A boxed Integer here, unlike the int courseQuota in KeChengDesBean, so it can be
             * null and must be checked before unboxing.
             */
            public Integer courseQuota;
            public Float courseReviewScore;
            public int courseReviewSum;
            public int hasCompletion;
            public String childrenPalaceName;
            public String childrenPalaceLogo;
            public List<LecturerVoListBean> lecturerVoList;
            public List<CourseRecordUserVoListBean> courseRecordUserVoList;
            public int layout_type;

            public static class LecturerVoListBean implements Serializable {
                public String id;
                public String lecturerName;
                public String labels;
                public String headImage;
            }

            public static class CourseRecordUserVoListBean implements Serializable {
                public String headimgurl;
            }
        }
    }
}
