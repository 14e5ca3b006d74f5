// Stand-in for XPopup (com.lxj:xpopup): impl.CenterListPopupView, built in code: a title over a
// scrolling list of texts; a tap on one calls onSelect(position, text) and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(0, dp(10), 0, dp(10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = item(title);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(tvTitle);
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView tv = item(data[i]);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) selectListener.onSelect(position, data[position]);
                    // This dismisses after every tap. The library does so only while its
                    // autoDismiss option is on, which is the default and which this builder cannot
                    // change.
                    dismiss();
                }
            });
            list.addView(tv);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        box.addView(scroll);
        addView(box, new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView item(CharSequence s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), dp(12), dp(15), dp(12));
        return tv;
    }
}
