/*
 * Holds one lecturer's detail: name, labels, avatar, description, and a review score and count;
 * only DataBean is Serializable.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;

public class TeacherBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String id;
        public String lecturerName;
        public String labels;
        public String headImage;
        public String description;
        /**
         * Nullable; check before unboxing.
         */
        public Float reviewScore;
        public int reviewSum;
    }
}
