// Stand-in for Tencent SuperPlayer (LiteAVSDK demo module superplayerkit): SuperPlayerView. No video
// is played: the view is a black box that keeps the model it was asked to play and shows its fileId.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    private final TextView label;
    private SuperPlayerModel model;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        label.setText(model != null && model.videoId != null ? model.videoId.fileId : null);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void resetPlayer() {
        model = null;
        label.setText(null);
    }
}
