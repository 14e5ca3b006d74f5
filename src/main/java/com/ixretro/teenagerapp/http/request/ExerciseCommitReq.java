/*
 * Submits a user's answers, passed in as one userAnswerList string, with BaseReq's common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class ExerciseCommitReq extends BaseReq{
    public String userId;
    public String userAnswerList;

    public ExerciseCommitReq(String userId, String userAnswerList) {
        this.userId = userId;
        this.userAnswerList = userAnswerList;
    }
}
