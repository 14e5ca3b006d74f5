/*
 * Response listing children. Each entry holds the child's profile and contact fields, a grade, and
 * counts of courses, activities, matches and notices. It also has a selection flag and a layout
 * type. These entries are the items that SelectedChildDialog.setDatas receives.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class ChildInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String realname;
            public int sex;
            public String telphone;
            public String idcard;
            public int grade;
            public String gradeName;
            public String headimgurl;
            public String qq;
            public String weixin;
            /**
             * The counts are Strings, not numbers, so parse them before comparing or adding them.
             */
            public String courseSum;
            public String activitySum;
            public String matchSum;
            public String noticeSum;
            /**
             * Selection flag that is not set by the constructor, so it starts as false.
             */
            public boolean isSel;
            public int layout_type;
        }
    }
}
