/*
 * Holds pay parameters plus an error code and description; the field names are the data keys, and
 * the keyword package is mapped from packageX.
 */
package com.ixretro.teenagerapp.entity;

import com.google.gson.annotations.SerializedName;

public class WXPayInfoBean {
    public String appId;
    public String partnerId;
    public String prepay_id;
    @SerializedName("package")
    public String packageX;
    public String nonceStr;
    public String timeStamp;
    public String signType;
    public String paySign;
    public String err_code;
    public String err_code_des;
}
