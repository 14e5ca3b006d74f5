/*
 * Holds one match's detail: type, status, match and application times, address, price, the apply
 * and sign flags with a sign-in QR code, review data, lecturer and youth palace, plus participant
 * avatars. Both the wrapper and DataBean are Serializable, so either can be passed whole through
 * an Intent.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MatchDetailBean implements Serializable {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String id;
        public String matchName;
        public String matchCover;
        public String matchCategoryName;
        public int matchType;
        public int matchStatus;
        public String matchStartTime;
        public String matchEndTime;
        public String applyStartTime;
        public String applyEndTime;
        public String matchAddress;
        /**
         * A BigDecimal here, while MatchListBean carries the price as a String.
         */
        public BigDecimal matchPrice;
        public int isApply;
        public int isSign;
        public String signQrcode;
        public int buyMatchSum;
        public int historyRecordSum;
        public Float matchReviewScore;
        public int matchReviewSum;
        public String lecturerName;
        public String lecturerPhone;
        public String childrenPalaceName;
        public String childrenPalaceLogo;
        public String childrenPalaceAddress;
        public String androidDetailUrl;
        public List<UserListBean> userList;
    }
}
