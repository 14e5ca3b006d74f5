/*
 * Fills the about screen: the version text gets the installed version name after a fixed 版本号：V
 * prefix, and the back button closes the activity.
 */
package com.ixretro.teenagerapp.activity;

import android.widget.TextView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.utils.VserionNameUtil;

/**
 * 关于我们: logo, app version and the introduction text (string about_us_content), with a back
 * button.
 */
public class AboutUsActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_about_us;
    }

    /**
     * For example, a version name of 1.2.0 is shown as 版本号：V1.2.0.
     */
    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + VserionNameUtil.getVersionName(this));
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
    }
}
