/*
 * Pairs a numeric id with the user's answer text.
 */
package com.ixretro.teenagerapp.entity;

public class AnswerBean {
    public long id;

    public AnswerBean(long id, String userAnswer) {
        this.id = id;
        this.userAnswer = userAnswer;
    }

    public String userAnswer;
}
