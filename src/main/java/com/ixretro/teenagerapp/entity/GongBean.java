/*
 * Response describing one palace: its logo, contact, name, address, coordinates, phone,
 * description, detail URL and area.
 */
package com.ixretro.teenagerapp.entity;

public class GongBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String logo;
        public String contactName;
        public String palaceName;
        public String palaceAddress;
        /**
         * Coordinates are strings; parse them before using them as numbers.
         */
        public String latitude;
        public String longitude;
        public String contactPhone;
        public String palaceDesc;
        public String androidDetailUrl;
        public String areaName;
    }
}
