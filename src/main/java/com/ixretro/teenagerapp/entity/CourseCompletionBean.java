/*
 * Response pairing a course's detail with one completion record. The detail holds the course's
 * palace, category, cover, price, dates, teaching mode, counts and status codes. It also carries
 * three nested lists: user avatars, labels and lecturers. The completion holds a title, a content
 * string, a read count, a time and a detail URL.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;
import java.util.List;

public class CourseCompletionBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public DetailBean detail;
        public CompletionBean completion;

        public static class DetailBean {

            /**
             * The ids in the detail are longs, while CompletionBean's id is an int.
             */
            public long id;
            public long childrenPalaceId;
            public String childrenPalaceName;
            public String childrenPalaceLogo;
            public String childrenPalaceAddress;
            public long courseCategoryId;
            public String courseCategoryName;
            public String courseCover;
            public String courseName;
            /**
             * The price is a double, so it is subject to binary rounding.
             */
            public double coursePrice;
            public String courseStartTime;
            public String courseEndTime;
            public String courseDesc;
            public int teachWay;
            public int buyCourseSum;
            public int historyRecordSum;
            public int coursePlanSum;
            public int hasExam;
            public int teachingStatus;
            public int isApply;
            public int isCollection;
            public int courseReviewSum;
            public String content;
            public List<CourseRecordUserVoListBean> courseRecordUserVoList;
            /**
             * The label elements use a class nested in KeChengDesBean.
             */
            public List<KeChengDesBean.DataBean.CourseRecordVoListBean.CourseRecordLabelListBeanX> courseRecordLabelList;
            public List<LecturerVoListBean> lecturerVoList;

            public static class CourseRecordUserVoListBean {

                public String headimgurl;
            }

            public static class LecturerVoListBean {

                public String id;
                /**
                 * headImage and description are Object, so they accept any JSON type; cast them or
                 * check them before use.
                 */
                public Object headImage;
                public String lecturerName;
                public String labels;
                public Object description;
            }

            public static class CourseRecordLabelListBeanX implements Serializable {

                public String labelName;
            }
        }

        public static class CompletionBean {

            public int id;
            public String androidDetailUrl;
            /**
             * The read count is a String.
             */
            public String readNum;
            public String title;
            public String content;
            public String completionTime;
            public String description;
        }
    }
}
