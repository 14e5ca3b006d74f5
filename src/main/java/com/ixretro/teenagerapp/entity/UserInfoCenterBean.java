/*
 * Server answer for the user centre. It carries a code and a msg, then the user's name, avatar
 * URL, grade and course, activity and match counts as strings. It also has a list of children with
 * the same fields plus an id and an int layout_type.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class UserInfoCenterBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String realname;
        public String headimgurl;
        public String gradeName;
        public String courseSum;
        public String activitySum;
        public String matchSum;
        public List<ChildrenListBean> childrenList;

        public static class ChildrenListBean {
            public String id;
            public String realname;
            public String headimgurl;
            public String gradeName;
            public String courseSum;
            public String activitySum;
            public String matchSum;
            public int layout_type;
        }
    }
}
