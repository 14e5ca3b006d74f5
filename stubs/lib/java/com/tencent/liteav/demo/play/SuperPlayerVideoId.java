// Stand-in for Tencent SuperPlayer (LiteAVSDK demo module superplayerkit): SuperPlayerVideoId.
package com.tencent.liteav.demo.play;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
