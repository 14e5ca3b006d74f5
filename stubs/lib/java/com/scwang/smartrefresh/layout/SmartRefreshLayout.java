// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout): the served 2.x
// com.scwang.smart.refresh.layout.SmartRefreshLayout under its 1.x name. The 1.x listeners are 2.x
// listeners too, so the inherited setters take them and the callbacks receive this layout.
// Like 1.x, a layout without a footer gets a default one when attached (1.x used BallPulseFooter;
// here a text line); without a footer the 2.x kernel never reaches the loading state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        if (mRefreshFooter == null) {
            boolean enableLoadMore = mEnableLoadMore;
            setRefreshFooter(new DefaultFooter(getContext()));
            mEnableLoadMore = enableLoadMore;
        }
        super.onAttachedToWindow();
    }

    private static class DefaultFooter extends SimpleComponent implements RefreshFooter {
        private final TextView text;

        DefaultFooter(Context context) {
            super(context, null, 0);
            mSpinnerStyle = SpinnerStyle.Translate;
            text = new TextView(context);
            text.setTextColor(0xFF999999);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            text.setText("加载中...");
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics())));
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            text.setText(noMoreData ? "没有更多数据了" : "加载中...");
            return true;
        }
    }
}
