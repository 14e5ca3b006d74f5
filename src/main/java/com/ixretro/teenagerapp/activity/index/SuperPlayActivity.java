/*
 * Plays one video in a player view, taking the file id from the launching intent. loadDatas reads
 * the extras and calls startPlay, which fills a player model with the app id and the file id and
 * hands it to the player. The lifecycle overrides pass resume, pause and destroy on to the player,
 * so playback follows the activity's state.
 */
package com.ixretro.teenagerapp.activity.index;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerVideoId;
import com.tencent.liteav.demo.play.SuperPlayerView;

/**
 * 视频播放
 */
public class SuperPlayActivity extends BaseAppCompatActivity {

    @BindView(R.id.super_player_view)
    SuperPlayerView spv;
    @BindView(R.id.view_top)
    View viewTop;

    private String fileid;
    private int appid;

    @Override
    protected int contentView() {
        return R.layout.activity_super_play;
    }

    @Override
    protected void initViews() {
        // Sets viewTop's height to the status bar height, leaving a strip at the top so the
        // content below starts under the status bar.
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        viewTop.setLayoutParams(layoutParams);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras, startPlay is never called and nothing plays.
        if (intent != null && intent.getExtras() != null) {
            appid = intent.getExtras().getInt("kc_play_appid",1301627080);
            appid = 1301627080;
            fileid = intent.getExtras().getString("kc_play_fileid");
            startPlay();
        }
    }


    private void startPlay() {

        // A new model is built on each call, holding the app id and the file id read in loadDatas.
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = appid;
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = fileid;
        model.videoId.pSign = "";
        spv.playWithModel(model);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed and paused together with the activity.
        spv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        spv.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the player when the activity is destroyed.
        spv.resetPlayer();
    }

}
