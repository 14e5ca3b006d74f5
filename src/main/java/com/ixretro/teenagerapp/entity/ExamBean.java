/*
 * Response describing one exam: its category, name, description, mode, score, status, time limit,
 * and the counts of questions and answers.
 */
package com.ixretro.teenagerapp.entity;

public class ExamBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String courseCategoryName;
        public String examName;
        public String examDesc;
        public int examWay;
        public int examScore;
        public int examStatus;
        public int examTime;
        public int questionSum;
        public int userAnswerSum;
    }
}
