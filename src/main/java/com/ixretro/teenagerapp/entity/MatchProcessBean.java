/*
 * Holds the stages of a match. Each ListBean has a name, a start and end time, processStatus,
 * signStatus and its own sign-in QR code, and there are no paging fields.
 */
package com.ixretro.teenagerapp.entity;

import java.util.List;

public class MatchProcessBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String processName;
            public String processStartTime;
            public String processEndTime;
            public int processStatus;
            public int signStatus;
            public String signQrcode;
        }
    }
}
