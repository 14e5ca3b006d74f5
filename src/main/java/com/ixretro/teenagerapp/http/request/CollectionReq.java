/*
 * Request keyed by collection type, course id and student id on top of BaseReq's common fields;
 * the one constructor sets all three.
 */
package com.ixretro.teenagerapp.http.request;

public class CollectionReq extends BaseReq{

    public String  collectionType;
    public String  courseId;
    public String  studentId;

    public CollectionReq(String collectionType, String courseId, String studentId) {
        this.collectionType = collectionType;
        this.courseId = courseId;
        this.studentId = studentId;
    }
}
