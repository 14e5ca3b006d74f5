package com.ixretro.teenagerapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.ixretro.teenagerapp.entity.UserListBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;

import java.util.List;

/**
 * A row of round user avatars, each overlapping the one before it. At most MAX_SHOWN are shown.
 */
public class UserListImgLayout extends LinearLayout {

    private static final int MAX_SHOWN = 5;
    private static final int SIZE_DP = 30;
    private static final int OVERLAP_DP = 10;

    public UserListImgLayout(Context context) {
        this(context, null);
    }

    public UserListImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Replaces the avatars with those of the list; null or empty leaves the row empty.
     */
    public void setImg(List<UserListBean> users) {
        removeAllViews();
        if (users == null) {
            return;
        }
        int size = AppUtils.dip2px(getContext(), SIZE_DP);
        int overlap = AppUtils.dip2px(getContext(), OVERLAP_DP);
        for (int i = 0; i < users.size() && i < MAX_SHOWN; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : -overlap;
            addView(iv, lp);
            UserListBean user = users.get(i);
            ImageLoadUtil.getInstance().with(getContext())
                    .load(user == null ? null : user.headimgurl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(iv);
        }
    }
}
