/*
 * Paged response of palaces, each with an id, a logo, a name, an address, string coordinates and
 * an area name.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class GongListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public int count;

        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String logo;
            public String palaceName;
            public String palaceAddress;
            public String latitude;
            public String longitude;
            public String areaName;
        }
    }
}
