/*
 * Response listing activity categories, each with an id, a name and a selection flag.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;
import java.util.List;

public class ActivityCategoryListBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String id;
        public String categoryName;
        /**
         * The constructor sets only id and name, so this flag starts as false.
         */
        public boolean isSelect;

        public DataBean(String id, String categoryName) {
            this.id = id;
            this.categoryName = categoryName;
        }
    }
}
