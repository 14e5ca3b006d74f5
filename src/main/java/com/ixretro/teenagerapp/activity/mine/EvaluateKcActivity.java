/*
 * Collects a course evaluation made of selected labels, free text and a star rating, and posts it
 * to the server. loadDatas reads the course id, student id and evaluation type from the intent,
 * then getLabel loads the selectable labels for that type. The user toggles labels in a wrapping
 * list. Each label's selection is kept on its isSel flag inside datas, which both the click
 * listener and onViewClicked read. On submit the selected labels, the text, the type and the
 * truncated star value are sent; a zero response code closes the screen, and any other code shows
 * the server message.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.LabelAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.EvaluateLabelBean;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.EvaSaveReq;
import com.ixretro.teenagerapp.http.request.LabelReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评价
 */

public class EvaluateKcActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.cbrb_kc)
    CBRatingBar cbrbKc;
    @BindView(R.id.rcv_label)
    RecyclerView rcvLabel;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;

    private LabelAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the labels arrive. getLabel then replaces this
     * reference with the server list, and the click listener and submit read from whatever list it
     * holds at that moment.
     */
    private List<EvaluateLabelBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Read from the intent extras; they stay null when the intent has no extras and are sent as
     * they are.
     */
    private String id, stuId;
    /**
     * Stays 0 when there are no extras; both the label request and the save request send it as a
     * string.
     */
    private int type;

    @Override
    protected int contentView() {
        return R.layout.activity_evaluate_kc;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "评价");
        setStatusBar(Color.WHITE);

        // The adapter gets an empty-view layout as well as the item layout, so the empty view
        // appears before any labels load.
        adapter = new LabelAdapter(this, datas, R.layout.empty_view, R.layout.item_label);
        // Flexbox lets the labels wrap onto new rows like tags instead of forming a single column.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        rcvLabel.setLayoutManager(manager);
        rcvLabel.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, int i) {
                datas.get(i + 1).isSel = !datas.get(i + 1).isSel;
                // The flag is flipped in place on the bean, and the list is handed back so the
                // adapter redraws the chip with its new state.
                adapter.setDatas(datas);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, int i) {
                return false;
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            id = intent.getExtras().getString("kc_item_id");
            stuId = intent.getExtras().getString("eva_stuid");
            type = intent.getExtras().getInt("eva_type");
        }
        // Runs even when the extras are missing, in which case labels are requested for type 0.
        getLabel();
    }

    /**
     * 获取标签
     */
    private void getLabel() {
        showProgressDialog();
        HttpUitls.onGet("student_user_review_label", new OnResponeListener<EvaluateLabelBean>() {
            @Override
            public void onSuccess(EvaluateLabelBean evaluateLabelBean) {
                Logger.d("student_user_review_label==>>", JsonUtil.getJsonFromObj(evaluateLabelBean));
                // The label list is replaced only when the code is 0 and data is present;
                // otherwise the previous list (initially empty) stays. The dialog is dismissed in
                // both cases.
                if (evaluateLabelBean.code == 0 && evaluateLabelBean.data != null) {
                    datas = evaluateLabelBean.data.list;
                    adapter.setDatas(datas);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String s) {
                Logger.d("student_user_review_label==>>", s);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new LabelReq(type + "")));
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // sCode collects each selected itemName followed by a comma, and sTitle is the same text
        // without the final comma. For example, selecting A and B gives sCode "A,B," and sTitle
        // "A,B".
        String sCode = "", sTitle = "";
        int selNum = 0;
        for (EvaluateLabelBean.DataBean.ListBean bean : datas
        ) {
            if (bean.isSel) {
                sCode += bean.itemName + ",";
                selNum++;
            }
        }
        // With no label selected the text must be at least 10 characters long. If one or more
        // labels are selected, any text passes, including empty text.
        if (selNum == 0) {
            if (getEditTextStr(etEvaluate).length() < 10) {
                showMsg("请至少选择一个标签或者输入10字评价");
                return;
            }
        }
        // Needed because substring(0, -1) on an empty sCode would throw; with no labels selected,
        // sTitle stays empty.
        if (!sCode.isEmpty()) {
            sTitle = sCode.substring(0, sCode.length() - 1);
        }
        // The cast drops the fraction, so a rating of 3.5 is sent as 3.
        int schedule = (int) cbrbKc.getStarProgress();
        showProgressDialog();
        HttpUitls.onPost("student_user_review", new OnResponeListener<PostSuccBean>() {
            @Override
            public void onSuccess(PostSuccBean postSuccBean) {
                Logger.d("student_user_review==>>", JsonUtil.getJsonFromObj(postSuccBean));
                if (postSuccBean.code == 0) {
                    finish();
                } else {
                    showMsg(postSuccBean.msg);
                }
                dismissProgressDialog();
            }

            // On failure the dialog is only dismissed, so the user stays on the screen and can
            // submit again.
            @Override
            public void onFailed(String s) {
                Logger.d("student_user_review==>>", s);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new EvaSaveReq(id, stuId, sTitle, getEditTextStr(etEvaluate), type + "", schedule + "")));


    }
}
