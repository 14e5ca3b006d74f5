/*
 * Paged response of notices, each with a type, a linked id, a title, a description, a time, the
 * palace logo and name, and a detail URL.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class AnnounceListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int count;
        public int totalPage;

        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String noticeType;
            /**
             * Together with noticeType, this holds the id of the record the notice points to.
             */
            public String relationId;
            public String title;
            public String description;
            public String createTime;
            /**
             * The only snake_case field here; its JSON key has to match this exact spelling.
             */
            public int layout_type;
            public String childrenPalaceLogo;
            public String childrenPalaceName;
            public String androidDetailUrl;
        }
    }
}
