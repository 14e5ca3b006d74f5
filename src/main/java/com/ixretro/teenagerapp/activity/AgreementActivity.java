package com.ixretro.teenagerapp.activity;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;

/**
 * 用户协议: the agreement text (string agreement_content) in a scroll view, with a back button.
 */
public class AgreementActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
    }
}
