package com.ixretro.teenagerapp.http.request;

public class EvaSaveReq extends BaseReq{
//    relationId	false	string	课程数组id，所有课程名称标签
//    studentId	true	string	学生id
//    reviewLabels	false	string	评价标签
//    reviewContent	false	string	评论内容
//    reviewType	false	string	评价类型：0=综合评价。1=文化课程，2=德育，3=体育，4=美育，5=劳动
//    reviewScore	false	string	评价分数：1=差，2=不好，3=一般，4=好，5=很好

    public String relationId;
    public String studentId;
    public String reviewLabels;
    public String reviewContent;
    public String reviewType;
    public String reviewScore;

    public EvaSaveReq(String relationId, String studentId, String reviewLabels, String reviewContent, String reviewType, String reviewScore) {
        this.relationId = relationId;
        this.studentId = studentId;
        this.reviewLabels = reviewLabels;
        this.reviewContent = reviewContent;
        this.reviewType = reviewType;
        this.reviewScore = reviewScore;
    }
}
