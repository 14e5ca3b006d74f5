// Stand-in for BackgroundLibrary (com.noober.background): view.BLEditText (inflated from layouts), a plain AppCompatEditText.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
