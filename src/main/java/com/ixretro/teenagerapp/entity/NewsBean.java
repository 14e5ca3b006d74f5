/*
 * Holds one page of news items: totalPage and ListBean entries with id, title, image, a read count
 * as a String, youth palace name and logo, and the detail URL.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class NewsBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String imageUrl;
            public String readNum;
            public String childrenPalaceName;
            public String childrenPalaceLogo;
            public String androidDetailUrl;
            public int layout_type;
        }
    }
}
