/*
 * Response with a code, a message and a list of entries, each holding an id, a category name and a
 * float percent.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class AbilityListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {
            public long id;
            public String categoryName;
            public float percent;
        }
    }
}
