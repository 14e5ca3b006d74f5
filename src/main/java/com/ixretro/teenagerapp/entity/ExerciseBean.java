/*
 * Response listing exercises, each with a number, type, title, score, the user's answer and its
 * answer options.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class ExerciseBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public int exerciseNumber;
        public int exerciseType;
        public String title;
        public int score;
        /**
         * The user's answer, kept as one string.
         */
        public String userAnswer;
        public List<ExercisesItemVoListBean> exercisesItemVoList;

        public static class ExercisesItemVoListBean {

            public String id;
            public String itemTitle;
            public String itemCode;
            public int itemNumber;
            /**
             * Selection flag for an option; it starts as false.
             */
            public boolean isSel;
        }
    }
}
