/*
 * Shows the test layout and logs the x value each time the first custom layout reports a move; the
 * other three bound views are bound but not used.
 */
package com.ixretro.teenagerapp.activity;

import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.widge.MyRelativeLayout;

public class TestActivity extends BaseAppCompatActivity {
    @BindView(R.id.rl_child)
    RelativeLayout rlChild;
    @BindView(R.id.vp_child)
    ViewPager2 vpChild;
    @BindView(R.id.ll_child_2)
    MyRelativeLayout llChild2;
    @BindView(R.id.ll_child_1)
    MyRelativeLayout llChild1;

    @Override
    protected void initViews() {
        // Each move event logs its float x under the tag "====".
        llChild1.setOnMoveListener(new MyRelativeLayout.OnMoveListener() {
            @Override
            public void onMove(float x) {
                Logger.d("====",x+"");
            }
        });
    }

    @Override
    protected int contentView() {
        return R.layout.activity_test;
    }
}
