/*
 * Holds an image string and a title for one banner entry; the constructor sets both.
 */
package com.ixretro.teenagerapp.entity;

//自定义数据类
public class BannerData {

    public BannerData(String imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    public String imageRes;
    public String title;
}
