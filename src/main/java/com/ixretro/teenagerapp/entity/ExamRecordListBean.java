/*
 * Paged response of exam records. Each entry holds the course, the exam, its mode and status, a
 * time, a score, the student, and the counts of questions and answers.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class ExamRecordListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public int count;

        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String courseName;
            public String examName;
            public int examWay;
            public int examStatus;
            public String courseCover;
            public String examTime;
            /**
             * The score is a String.
             */
            public String courseExamScore;
            public String studentName;
            /**
             * questionSum and userAnswerSum can be compared to show how many questions have
             * answers.
             */
            public int questionSum;
            public int userAnswerSum;
            public String studentHeadImage;
        }
    }
}
