package com.ixretro.teenagerapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that reports the finger's x (in its own coordinates) on every move of a touch
 * that it receives. With a listener set it takes touches that its children leave.
 */
public class MyRelativeLayout extends RelativeLayout {

    public interface OnMoveListener {
        void onMove(float x);
    }

    private OnMoveListener onMoveListener;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onMoveListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            onMoveListener.onMove(event.getX());
        }
        super.onTouchEvent(event);
        return true;
    }
}
