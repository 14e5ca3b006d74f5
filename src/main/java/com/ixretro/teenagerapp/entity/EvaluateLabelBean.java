/*
 * Response listing evaluation labels, each with a name and a selection flag.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class EvaluateLabelBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public String itemName;
            /**
             * Starts as false.
             */
            public boolean isSel;
        }
    }
}
