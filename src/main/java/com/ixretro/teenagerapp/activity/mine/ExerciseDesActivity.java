/*
 * Shows one exercise set for a student and marks each option as the correct answer, the student's
 * answer, or both. loadDatas takes the exercise id and student id from the intent and requests
 * details only when the exercise id is non-empty. getDes sets isAnswer and isUserAnswer on every
 * option by comparing its itemCode with the answer strings, then hands the whole list to the
 * adapter.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.mine.xrecyclerview.ExpandListView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.ExerciseDesAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.ExerciseDesBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 习题详情
 */

public class ExerciseDesActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.lv_data)
    ExpandListView lvData;

    /**
     * xtId becomes part of the request and stuId is sent as a query value; both stay null without
     * extras.
     */
    private String xtId, stuId;
    private List<ExerciseDesBean.DataBean> datas = new ArrayList<>();

    private ExerciseDesAdapter adapter;

    @Override
    protected int contentView() {
        return R.layout.activity_exercise_des;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "习题");
        setStatusBar(Color.WHITE);

        adapter = new ExerciseDesAdapter(this, false, R.layout.item_exercise);
        lvData.setAdapter(adapter);

    }

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            xtId = intent.getExtras().getString("kc_item_xt_id");
            stuId = intent.getExtras().getString("studentid");
            // A null or empty exercise id shows a message and skips the request. Without any
            // extras, nothing is shown at all.
            if (TextUtils.isEmpty(xtId)) {
                showMsg("没有找到相应的习题");
            } else {
                getDes();
            }
        }
    }

    /**
     * 获取习题详情
     */
    private void getDes() {
        showProgressDialog();
        // xtId is passed to onGet as its own argument, separate from the query built from stuId.
        HttpUitls.onGet("user_course_plan_exercise_des", new OnResponeListener<ExerciseDesBean>() {
            @Override
            public void onSuccess(ExerciseDesBean exerciseDesBean) {
                Logger.d("user_course_plan_exercise_des==>>", JsonUtil.getJsonFromObj(exerciseDesBean));
                dismissProgressDialog();
                if (exerciseDesBean.code == 0) {
                    datas = exerciseDesBean.data;
                    for (int i = 0; i < exerciseDesBean.data.size(); i++) {
                        String answer = datas.get(i).answer;
                        String userAnswer = datas.get(i).userAnswer;
                        int type = datas.get(i).exerciseType;
                        List<ExerciseDesBean.DataBean.ExercisesItemVoListBean> list = exerciseDesBean.data.get(i).exercisesItemVoList;
                        for (int a = 0; a < list.size(); a++) {
                            // Type 0 compares the whole answer string with itemCode. Every other
                            // type is treated as multiple choice, but only when both answers are
                            // non-null; if either is null, no option in that exercise is flagged.
                            if (type == 0) {
                                //单选
                                if (answer != null) {
                                    if (answer.equals(list.get(a).itemCode)) {
                                        //答案选中
                                        list.get(a).isAnswer = true;
                                    }
                                }
                                // Checked separately from the correct answer, so one option can
                                // carry both flags when the student chose correctly.
                                if (userAnswer != null) {
                                    if (userAnswer.equals(list.get(a).itemCode)) {
                                        //用户答案选中
                                        list.get(a).isUserAnswer = true;
                                    }
                                }
                            } else if (answer != null && userAnswer != null) {
                                //多选
                                String[] truths = answer.split(",");
                                // Both strings are split on commas. For example, answer "A,C"
                                // flags options A and C as correct, and userAnswer "A,B" flags A
                                // and B as the student's choices.
                                String[] my = userAnswer.split(",");
                                for (int b = 0; b < truths.length; b++) {
                                    if (truths[b].equals(list.get(a).itemCode)) {
                                        //答案选中
                                        list.get(a).isAnswer = true;
                                    }
                                }
                                for (int b = 0; b < my.length; b++) {
                                    if (my[b].equals(list.get(a).itemCode)) {
                                        //用户答案选中
                                        list.get(a).isUserAnswer = true;
                                    }
                                }
                            }
                        }
                    }
                    // The adapter receives the list only after every option has been flagged.
                    adapter.setDatas(datas);
                } else {
                    // On a non-zero code the message is shown and the previous list stays in
                    // place.
                    showMsg(exerciseDesBean.msg);
                }
            }

            @Override
            public void onFailed(String s) {
                Logger.d("user_course_plan_exercise_des==>>", s);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), xtId, RequestFactory.getInstance().getRequest(new StudentIdListReq(stuId)));
    }
}
