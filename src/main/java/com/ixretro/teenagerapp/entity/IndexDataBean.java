/*
 * Response for the home screen with a new-notice flag and four lists: rotating items,
 * announcements, popular articles and course records. The rotating and article entries share their
 * link fields: article type, related id, image, link, read count and detail URL. Course records
 * carry labels in a nested list.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class IndexDataBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * A String flag, not a boolean; compare it as text.
         */
        public String hasNewNotice;
        public List<LoopListBean> loopList;
        public List<AnnouncementListBean> announcementList;
        public List<HotArticleListBean> hotArticleList;
        public List<CourseRecordListBean> courseRecordList;

        public static class LoopListBean {

            public String id;
            public String title;
            public String imageUrl;
            public String linkUrl;
            public String articleType;
            public String relationId;
            /**
             * The read count is a String.
             */
            public String readNum;
            public String androidDetailUrl;
        }

        public static class AnnouncementListBean {

            public String id;
            public String noticeType;
            public String title;
            public String description;
            public String androidDetailUrl;
        }

        public static class HotArticleListBean {

            public String id;
            public String articleType;
            public String relationId;
            public String title;
            public String imageUrl;
            public String linkUrl;
            public String childrenPalaceName;
            public String childrenPalaceLogo;
            public String readNum;
            public String androidDetailUrl;
        }

        public static class CourseRecordListBean {

            public String id;
            public String courseName;
            public String courseCover;
            public String courseCategoryName;
            public String childrenPalaceName;
            public int teachWay;
            /**
             * Price and counts are Strings; parse them before doing arithmetic.
             */
            public String coursePrice;
            public String buyCourseSum;
            /**
             * Boxed Float, so a missing score is null.
             */
            public Float courseReviewScore;
            /**
             * A double here, while KeChengBean holds courseReviewSum as an int.
             */
            public double courseReviewSum;
            public String coursePlanSum;
            public List<CourseRecordLabelListBean> courseRecordLabelList;

            public static class CourseRecordLabelListBean {

                public String id;
                public String labelName;
            }
        }
    }
}
