// Stand-in for Tencent SuperPlayer (LiteAVSDK demo module superplayerkit): SuperPlayerModel.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public int appId;
    public SuperPlayerVideoId videoId;
}
