// Stand-in for XPopup (com.lxj:xpopup): core.BasePopupView. The popup is a full-window view shown in
// an android.app.Dialog. On the first show() it inflates getImplLayoutId() (if not 0) and calls
// onCreate() once; later show() calls reuse it. The content is centred, or, when the builder gave
// atView, placed below that view. A tap beside the content (on the dimmed background) or Back
// dismisses it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** Options set by XPopup.Builder before the first show. */
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput;
    public View atView;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
            }
            onCreate();
            for (int i = 0; i < getChildCount(); i++) {
                View content = getChildAt(i);
                ((LayoutParams) content.getLayoutParams()).gravity = atView == null ? Gravity.CENTER : Gravity.TOP | Gravity.START;
                content.setClickable(true);
            }
            if (hasShadowBg) setBackgroundColor(0x80000000);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (autoOpenSoftInput && dialog.getWindow() != null) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
        dialog.show();
        if (atView != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    int[] anchor = new int[2];
                    int[] self = new int[2];
                    atView.getLocationOnScreen(anchor);
                    getLocationOnScreen(self);
                    for (int i = 0; i < getChildCount(); i++) {
                        LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                        lp.leftMargin = Math.max(0, anchor[0] - self[0]);
                        lp.topMargin = Math.max(0, anchor[1] + atView.getHeight() - self[1]);
                        getChildAt(i).setLayoutParams(lp);
                    }
                }
            });
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
