/*
 * Holds one page of collected courses: totalPage and ListBean entries with id, name, cover,
 * category, price, teachWay, counts and youth palace.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class MyCollectionBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String courseName;
            public String courseCover;
            public String courseCategoryName;
            public String coursePrice;
            /**
             * HomeFragmnet opens a different detail screen when teachWay is 0.
             */
            public int teachWay;
            public String buyCourseSum;
            public String coursePlanSum;
            public String childrenPalaceName;
        }
    }
}
