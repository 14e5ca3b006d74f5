package com.ixretro.teenagerapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixretro.teenagerapp.R;

/**
 * The detail pages' scroll view with a sticky tab bar. The inline tab container
 * (R.id.horizontal_content) is the anchor: once scrolling brings its top up to the top of the
 * visible area (the bottom of the page's title bar R.id.top_title when that lies over this view),
 * onFix is called so the page can pin its tabs; when it comes back down, onDismiss.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public interface OnFixListener {
        void onFix();

        void onDismiss();
    }

    private OnFixListener fixListener;
    private boolean fixed;
    private final int[] location = new int[2];

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFixListener(OnFixListener fixListener) {
        this.fixListener = fixListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fixListener == null) {
            return;
        }
        View anchor = findViewById(R.id.horizontal_content);
        if (anchor == null) {
            return;
        }
        anchor.getLocationInWindow(location);
        boolean shouldFix = location[1] <= topLine();
        if (shouldFix != fixed) {
            fixed = shouldFix;
            if (fixed) {
                fixListener.onFix();
            } else {
                fixListener.onDismiss();
            }
        }
    }

    /**
     * Window y of the top of the visible area.
     */
    private int topLine() {
        getLocationInWindow(location);
        int line = location[1];
        View title = getRootView().findViewById(R.id.top_title);
        if (title != null && title.getVisibility() == VISIBLE && findViewById(R.id.top_title) != title) {
            title.getLocationInWindow(location);
            line = Math.max(line, location[1] + title.getHeight());
        }
        return line;
    }
}
