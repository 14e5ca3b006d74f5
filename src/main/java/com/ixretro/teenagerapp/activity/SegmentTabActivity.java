package com.ixretro.teenagerapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;

/**
 * Demo page of the SegmentTabLayout styles (tl_1..tl_5). Nothing in the app opens it; its fields
 * are the ones SegmentTabActivity_ViewBinding fills.
 */
public class SegmentTabActivity extends BaseAppCompatActivity {

    TextView mTv_title;
    ViewPager vp_3;
    SegmentTabLayout tabLayout_1;
    SegmentTabLayout tabLayout_2;
    SegmentTabLayout mTabLayout_3;
    SegmentTabLayout tabLayout_4;
    SegmentTabLayout tabLayout_5;

    @Override
    protected int contentView() {
        return R.layout.activity_segment_tab;
    }

    @Override
    protected void initViews() {
        mTv_title.setText("SegmentTabLayout");
    }

    public void click(View v) {
        finish();
    }
}
