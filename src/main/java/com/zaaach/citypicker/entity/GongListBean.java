/*
 * Plain data holder with public fields: a status code and message wrapping a data object that
 * carries page and item totals plus a list of entries, each with name, address, logo, coordinates
 * kept as strings and a selection flag.
 */
package com.zaaach.citypicker.entity;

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
            public String areaName;
            public String palaceName;
            public String palaceAddress;
            public String logo;
            public String latitude;
            public String longitude;
            public boolean isSel;

        }
    }
}
