/*
 * Response listing calendar days, each with a date, its parts, a selection flag and a course
 * indicator.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class CourseCalendarBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String date;
        public boolean isSel;
        /**
         * An int indicator rather than a boolean.
         */
        public int hasCourse;
        public String day;
        public String month;
        /**
         * The year is an int, while day, month and week are Strings.
         */
        public int year;
        public String week;
    }
}
