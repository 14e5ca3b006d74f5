/*
 * Carries an openid and its openType, plus BaseReq's common fields; telPhone and code are
 * optional.
 */
package com.ixretro.teenagerapp.http.request;

public class BandOpenidReq extends BaseReq {
    public String openid;
    public String openType;
    public String telPhone;
    public String code;

    /**
     * Leaves telPhone and code null, while the four-argument form sets them too.
     */
    public BandOpenidReq(String openid, String openType) {
        this.openid = openid;
        this.openType = openType;
    }

    public BandOpenidReq(String openid, String openType, String telPhone, String code) {
        this.openid = openid;
        this.openType = openType;
        this.telPhone = telPhone;
        this.code = code;
    }
}
