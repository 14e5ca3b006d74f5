/*
 * Response listing grades as dictValue and dictName pairs.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class GradeListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * The value is a String; compare it as text.
         */
        public String dictValue;
        public String dictName;
    }
}
