package com.ixretro.teenagerapp.widge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView whose text scrolls sideways (marquee) without needing focus, for notices
 * longer than the line.
 */
public class ScollTextView extends AppCompatTextView {

    public ScollTextView(Context context) {
        this(context, null);
    }

    public ScollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /**
     * The marquee only runs on a focused view; this one always counts as focused.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
