/*
 * Holds an order answer with a single orderString and a WxPayBean of separate signing fields.
 */
package com.ixretro.teenagerapp.entity;

import com.google.gson.annotations.SerializedName;

public class OrderBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String orderString;
        public WxPayBean wxPay;

        public static class WxPayBean {
            public String appid;
            public String partnerid;
            public String prepayid;
            /**
             * package is a Java keyword, so the field is named packageX and the annotation maps it
             * to the "package" key.
             */
            @SerializedName("package")
            public String packageX;
            public String noncestr;
            public String timestamp;
            public String sign;
        }
    }
}
