package com.ixretro.teenagerapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * A vertical ticker: its children (e.g. one TextView per notice) take turns, each sliding up out
 * as the next slides in, every FLIP_MS. It starts by itself when attached.
 */
public class MyTipView extends ViewFlipper {

    private static final int FLIP_MS = 3000;
    private static final int ANIM_MS = 400;

    public MyTipView(Context context) {
        this(context, null);
    }

    public MyTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_MS);
        setAutoStart(true);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_MS);
        return a;
    }
}
