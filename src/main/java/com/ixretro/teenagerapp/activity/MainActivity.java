/*
 * A screen shell that shows the activity_main layout with one bound image view and does no setup
 * of its own in initViews.
 */
package com.ixretro.teenagerapp.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;

public class MainActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;


    @Override
    protected int contentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {

    }
}
