/*
 * Holds one page of exercise records: totalPage and ListBean entries with course and student data
 * and three int counts, exercisesSum, userAnswerSum and userAnswerRightSum.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class MyExerciseListBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String courseName;
            /**
             * The field name is the data key, so it must keep this spelling.
             */
            public String courseTile;
            public String courseCover;
            public String studentName;
            public String studentHeadImage;
            public int exercisesSum;
            public int userAnswerSum;
            public int userAnswerRightSum;
        }
    }
}
