/*
 * Response listing answered exercises. Each entry adds the correct answer and the user's score to
 * the fields in ExerciseBean, and each option records whether it is correct and whether the user
 * chose it.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class ExerciseDesBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public int exerciseNumber;
        public int exerciseType;
        public String title;
        public int score;
        public String userAnswer;
        public String answer;
        /**
         * The points the user earned, alongside score, which is the maximum.
         */
        public int userScore;
        public List<ExercisesItemVoListBean> exercisesItemVoList;

        public static class ExercisesItemVoListBean {

            public String id;
            public String itemTitle;
            public String itemCode;
            public int itemNumber;
            /**
             * isAnswer and isUserAnswer can be compared for each option to mark correct and wrong
             * choices.
             */
            public boolean isAnswer;
            public boolean isUserAnswer;
        }
    }
}
