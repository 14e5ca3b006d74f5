/*
 * Feedback submission whose constructor sets content, contact and fileList in that order, while
 * BaseReq supplies the common fields.
 */
package com.ixretro.teenagerapp.http.request;

public class FeedbackReq extends BaseReq{
    //反馈内容
    public String content;
    //联系方式
    public String contact;
    //照片地址，多张以逗号分隔
    public String fileList;

    public FeedbackReq(String content, String contact, String fileList) {
        this.content = content;
        this.contact = contact;
        this.fileList = fileList;
    }
}
