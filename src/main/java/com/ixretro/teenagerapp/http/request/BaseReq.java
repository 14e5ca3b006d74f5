/*
 * Base for many request classes, holding appkey, nonce, sign and timestamp, which no code here
 * sets.
 */
package com.ixretro.teenagerapp.http.request;

public class BaseReq {
    public String appkey;
    public String nonce;
    public String sign;
    public String timestamp;

}
