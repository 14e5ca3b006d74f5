/*
 * Shows the exercise questions for an exercise id passed in the intent, records which option codes
 * the user taps for each question, and posts the answers once every question has one. loadDatas
 * reads the ids and fetches the list. The adapter calls OnSelected for each tap, which updates
 * both the item's isSel flag and mapAnswer, then refreshes the adapter. The commit button is
 * enabled only when mapAnswer holds an entry for every question. After the user confirms, commit()
 * turns mapAnswer into AnswerBean objects, posts them, and finishes with RESULT_OK when the server
 * reports success.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.mine.xrecyclerview.ExpandListView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.ExerciseAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.AnswerBean;
import com.ixretro.teenagerapp.entity.ExerciseBean;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ExerciseCommitReq;
import com.ixretro.teenagerapp.http.request.ExerciseReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExerciseActivity extends BaseAppCompatActivity implements ExerciseAdapter.OnSelectedAnswerListener {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.lv_data)
    ExpandListView lvData;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private ExerciseAdapter adapter;
    /**
     * The question list the adapter shows; the positions passed to OnSelected index into it. It is
     * replaced only by a successful, non-empty fetch.
     */
    private List<ExerciseBean.DataBean> datas = new ArrayList<>();
    /**
     * Keyed by question id; each value holds the selected option codes in the order they were
     * tapped. An entry exists only while at least one option is selected.
     */
    private Map<String, List<String>> mapAnswer = new HashMap<>();
    /**
     * Rebuilt from mapAnswer on every commit and sent as JSON.
     */
    private List<AnswerBean> answerList = new ArrayList<>();
    /**
     * Exercise id from the intent, passed to both the fetch and the submit request.
     */
    private String xtId;
    /**
     * Student id sent with the submitted answers; the fetch in getList reads the stored preference
     * instead.
     */
    private String stuId;

    @Override
    protected void initViews() {
        setToolBar(toolBar, "习题");
        setStatusBar(Color.WHITE);
        adapter = new ExerciseAdapter(this, true, R.layout.item_exercise);
        lvData.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        adapter.setOnSelectedAnswerListener(this);
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadDatas(Intent data) {
        // Without extras nothing is loaded and xtId stays null.
        if (data != null && data.getExtras() != null) {
            xtId = data.getExtras().getString("kc_item_xt_id");
            // The stored student id is the fallback only when the intent has no "studentid" extra.
            stuId = data.getExtras().getString("studentid", SharePrefsUtil.getInstance().getString("studentid", ""));
            if (TextUtils.isEmpty(xtId)) {
                showMsg("没有找到相应的习题");
            } else {
                getList();
            }
        }
    }

    private void getList() {
        HttpUitls.onGet("student_course_exercises", new OnResponeListener<ExerciseBean>() {

            @Override
            public void onSuccess(ExerciseBean data) {
                Logger.d("student_course_exercises==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    // An empty result leaves the previous list and adapter untouched.
                    if (data.data.size() > 0) {
                        datas = data.data;
                        adapter.setDatas(datas);
                    }
                } else {
                    showMsg(data.msg);
                }
            }

            @Override
            public void onFailed(String ex) {
                Logger.d("student_course_exercises==>>", ex);
            }
        }, SharePrefsUtil.getInstance().getString("token"), xtId, RequestFactory.getInstance().getRequest(new ExerciseReq(SharePrefsUtil.getInstance().getString("studentid", "")))
        );
    }

    @Override
    protected int contentView() {
        return R.layout.activity_xt;
    }

    @Override
    public void OnSelected(int position, int childPosition) {
        // This is null the first time a question is answered, so a fresh list is created below.
        List<String> as = mapAnswer.get(datas.get(position).id);
        ExerciseBean.DataBean.ExercisesItemVoListBean item = datas.get(position).exercisesItemVoList.get(childPosition);
        if (as == null) {
            as = new ArrayList<>();
        }
        // Type 0 is single choice: tapping B after A clears every flag, replaces [A] with [B] and
        // marks only B. Other types toggle: A then B gives [A, B], and tapping A again gives [B].
        if (datas.get(position).exerciseType == 0) {
            //单选题
            //当去点击的时候 需要把这个item的所有选择项设为无
            for (ExerciseBean.DataBean.ExercisesItemVoListBean itemA : datas.get(position).exercisesItemVoList) {
                itemA.isSel = false;
            }
            //并且把个多选的position的缓存数据设为空
            as.clear();
            as.add(item.itemCode);
            item.isSel = true;

        } else {
            //多选题
            if (!as.contains(item.itemCode)) {
                as.add(item.itemCode);
                item.isSel = true;
            } else {
                as.remove(item.itemCode);
                item.isSel = false;
            }
        }

        // The entry is removed when deselection empties the list, so the count below counts
        // questions with at least one selection.
        if (as.isEmpty()) {
            mapAnswer.remove(datas.get(position).id);
        } else {
            mapAnswer.put(datas.get(position).id, as);
        }

        adapter.setDatas(datas);
        //判断若所有 点击完了再设置提交可点
        if (mapAnswer.size() == datas.size()) {
            btnCommit.setBackgroundResource(R.drawable.bg_btn_red);
            // While clickable is false, taps on the grey button do not reach onViewClicked.
            btnCommit.setClickable(true);
        } else {
            btnCommit.setBackgroundResource(R.drawable.bg_btn_grey);
            btnCommit.setClickable(false);
        }
    }

    /**
     * 确认后提交习题答案
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Checks the stored student id, not stuId. The message depends on whether the user is
        // logged in at all.
        if (TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("studentid"))) {
            showMsg(DemoApplication.getInstance().isLogin ? "请您确认您已添加一个小孩" : "请您先登录");
            return;
        }
        new XPopup.Builder(ExerciseActivity.this).asConfirm("习题", "您是否确定提交?", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                commit();
            }
        }).show();
    }

    private void commit() {
        // Cleared first so a repeated commit does not send duplicate answers.
        answerList.clear();
        for (String tid : mapAnswer.keySet()) {
            String answer = "";
            List<String> ans = mapAnswer.get(tid);
            // Joins the codes with commas, e.g. [A, C] becomes "A,C". No list here is empty,
            // because OnSelected removes entries that become empty.
            for (int i = 0; i < ans.size(); i++) {
                if (i == 0) {
                    answer = ans.get(i);
                } else {
                    answer = answer + "," + ans.get(i);
                }
            }
            // The question id must be numeric, or parseLong throws.
            AnswerBean an = new AnswerBean(Long.parseLong(tid), answer);
            answerList.add(an);
        }

        //然后把得到的答案数组 上传给接口
        HttpUitls.onPost("user_course_plan_exercise", new OnResponeListener<PostSuccBean>() {

            @Override
            public void onSuccess(PostSuccBean data) {
                Logger.d("user_course_plan_exercise==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    showMsg("保存成功");
                    // Finishing after 500 ms with RESULT_OK tells the caller the answers were
                    // saved.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 500);   //延时
                } else {
                    showMsg(data.msg);
                }
            }

            @Override
            public void onFailed(String ex) {
                // Failures are only logged; no message appears and the screen stays open.
                Logger.d("user_course_plan_exercise==>>", ex);
            }
        }, SharePrefsUtil.getInstance().getString("token"), xtId, RequestFactory.getInstance().postRequest(new ExerciseCommitReq(stuId, JsonUtil.getJsonFromObj(answerList)))
        );
    }

    /**
     * Created when the activity is constructed, so it posts to that thread's looper.
     */
    Handler handler = new Handler();
}
