/*
 * Standalone holder for appkey, nonce, sign and timestamp, separate from BaseReq.
 */
package com.ixretro.teenagerapp.http.request;

public class PublicReqBean {
    public String appkey;
    public String nonce;
    public String sign;
    public String timestamp;
}
