/*
 * Holds the message-centre summary: the unread notice count and the newest notice, push and
 * announcement.
 */
package com.ixretro.teenagerapp.entity;

public class MessageCenterBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int unReadNoticeNum;
        /**
         * Notice and push use separate types with identical fields, while the announcement has
         * title and createTime; each object is null when absent.
         */
        public LastNewNoticeBean lastNewNotice;
        public LastNewPushBean lastNewPush;
        public LastNewAnnouncementBean lastNewAnnouncement;

        public static class LastNewNoticeBean {
            public String noticeTitle;
            public String noticeTime;
        }

        public static class LastNewPushBean {
            public String noticeTitle;
            public String noticeTime;
        }

        public static class LastNewAnnouncementBean {
            public String title;
            public String createTime;
        }
    }
}
