/*
 * Holds a completion answer in two parts. DetailBean has the activity's name, cover, times,
 * address, lecturer, youth palace and participant avatars. CompletionBean has the completion time,
 * a read count and a detail URL.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class MatchCompletionBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public DetailBean detail;
        public CompletionBean completion;

        public static class DetailBean {
            public String activityName;
            public String activityCover;
            public String activityStartTime;
            public String activityEndTime;
            public String activityAddress;
            public int buyActivitySum;
            public String lecturerName;
            public String lecturerPhone;
            public String childrenPalaceName;
            public String childrenPalaceLogo;
            public String childrenPalaceAddress;
            /**
             * Reuses the shared UserListBean, which carries only an avatar URL.
             */
            public List<UserListBean> userList;
        }

        public static class CompletionBean {
            public String completionTime;
            public String readNum;
            public String androidDetailUrl;
        }
    }
}
