// Stand-in for the QQ open SDK: connect.auth.QQToken, the app id with the openid and access token
// that were set on Tencent (none, as this stand-in never signs in).
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private final String openId;
    private final String accessToken;

    public QQToken(String appId, String openId, String accessToken) {
        this.appId = appId;
        this.openId = openId;
        this.accessToken = accessToken;
    }
}
