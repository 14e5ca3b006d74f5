/*
 * Response listing lecturers that can be used as filters, each with an id, a picture, a name,
 * labels, a description and a selection flag.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class CourseFilterTeacherListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String headImage;
        public String lecturerName;
        public String labels;
        public String description;
        /**
         * Not part of any constructor, so it starts as false.
         */
        public boolean isSelect;
    }
}
