/*
 * Offers a choice between parent and student registration. It opens the matching registration
 * screen with request code 101 and closes itself once that screen reports RESULT_OK for that code.
 */
package com.ixretro.teenagerapp.activity.register;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;

/**
 * 选择身份-->父母身份/学生身份
 */
public class SelectedRoleActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_selected_role;
    }

    @OnClick({R.id.fl_back, R.id.civ_parent, R.id.civ_child})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.civ_parent:
                startActivity(RegisterParentActivity.class,false,101);
                break;
            case R.id.civ_child:
                startActivity(RegisterStudentActivity.class,false,101);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or results, such as the user backing out, keep this screen open for
        // another choice.
        if(requestCode==101&&resultCode==RESULT_OK){
            finish();
        }
    }
}
