/*
 * Builds a loading dialog entirely in code, with no layout resource: a vertical box holding a
 * spinner and a text line, shown on a transparent window so only the box is visible. Callers get
 * it from createDialog and change the text with setMessage.
 */
package com.ixretro.teenagerapp.widge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixretro.teenagerapp.utils.AppUtils;

/**
 * The loading dialog: a spinner over a message on a dark rounded box.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView tvMessage;

    private CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = AppUtils.dip2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(AppUtils.dip2px(context, 120));
        GradientDrawable bg = new GradientDrawable();
        // Black at partial opacity, so the screen behind shows faintly through the box.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(AppUtils.dip2px(context, 8));
        box.setBackground(bg);

        box.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setPadding(0, AppUtils.dip2px(context, 10), 0, 0);
        box.addView(tvMessage);

        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // No dimming: the rest of the screen keeps its normal brightness while the dialog is
            // up.
            window.setDimAmount(0f);
        }
    }

    public static CustomProgressDialog createDialog(Activity activity) {
        return new CustomProgressDialog(activity);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
