/*
 * Shows one course record's review score and a paged list of its reviews, filtered by review type.
 * loadDatas reads the record from the "kc_record" extra, fills in the score, the stars and the
 * review count, and makes the first request. The radio group, pull-to-refresh and load-more each
 * set page and isRefresh, then call getList again. getList either replaces or extends dataEva
 * according to isRefresh and hands the list to the adapter. Each successful response also updates
 * totalPage, which bounds how far load-more can go.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cb.ratingbar.CBRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.vp.KechengEvaluateAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.KeChengEvaBean;
import com.ixretro.teenagerapp.entity.KeChengRecordBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.KeChengEvaReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateRecordActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    @BindView(R.id.rcv_evaluate)
    RecyclerView rcvEvaluate;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_mf)
    TextView tvMf;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.cbrb_kc)
    CBRatingBar cbrbKc;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_good)
    RadioButton rbGood;
    @BindView(R.id.rb_mid)
    RadioButton rbMid;
    @BindView(R.id.rb_bad)
    RadioButton rbBad;
    @BindView(R.id.rg_nav)
    RadioGroup rgNav;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    /**
     * The adapter is given an empty-view layout as well as the item layout; getList adds an item
     * with layout_type -1 when a replace-mode response has no reviews.
     */
    private KechengEvaluateAdapter adapterEva;
    private List<KeChengEvaBean.DataBean.ListBean> dataEva = new ArrayList<>();
    private KeChengRecordBean.DataBean.ListBean data;

    /**
     * Sent as the first string of KeChengEvaReq; it starts at 0, the value for all reviews.
     */
    private int selectType;//评价筛选 0全部评论 1好评 2中评 3差评
    /**
     * page and limit are sent as strings with every request; page counts from 1, and totalPage
     * caps it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * True means the next response replaces the list, and false means it is appended to the list.
     */
    private boolean isRefresh = true;//是否刷新
    private int totalPage = 1;

    @Override
    protected void initViews() {
        setToolBar(toolBar, "评价");
        setStatusBar(-1);

        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        rcvEvaluate.setLayoutManager(ll);
        adapterEva = new KechengEvaluateAdapter(this, dataEva, R.layout.empty_view, R.layout.item_kc_evaluate);
        rcvEvaluate.setAdapter(adapterEva);

        Typeface typeface = ResourcesCompat.getFont(this, R.font.bebasneue);
        tvMark.setTypeface(typeface);
        tvMf.setTypeface(typeface);

        // Each change sets the filter number from the checked button's id; an id outside the four
        // cases keeps the previous value but still reloads.
        rgNav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_all:
                        selectType = 0;
                        break;
                    case R.id.rb_good:
                        selectType = 1;
                        break;
                    case R.id.rb_mid:
                        selectType = 2;
                        break;
                    case R.id.rb_bad:
                        selectType = 3;
                        break;
                }
                // A new filter starts again from page 1 in replace mode.
                isRefresh = true;
                page = 1;
                getList();
            }
        });

        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more switches to append mode even when no further page exists. For example,
                // with totalPage 3, pulls at pages 1 and 2 fetch pages 2 and 3, and a pull at page
                // 3 sends nothing and only closes the footer.
                isRefresh = false;
                if (page < totalPage) {
                    page += 1;
                    getList();
                }
                // The footer is closed after a fixed one second, not when the response arrives;
                // the same holds for the refresh header below.
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                getList();
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishRefresh();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected int contentView() {
        return R.layout.activity_evaluate_record;
    }

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            data = (KeChengRecordBean.DataBean.ListBean) intent.getExtras().getSerializable("kc_record");

            if (data != null) {
                // A null score shows as "0.0" text and zero stars; otherwise the number is shown
                // as text, and its float value drives the stars.
                tvMark.setText(data.courseReviewScore == null ? "0.0" : data.courseReviewScore + "");
                cbrbKc.setStarProgress(data.courseReviewScore == null ? 0.0F : data.courseReviewScore.floatValue());
                tvNum.setText("共有" + data.courseReviewSum + "人评价");

                // The list is requested only once a record has been found, because getList reads
                // the record's id.
                getList();
            }
        }
    }

    /*
     *  获取评价列表
     * */
    private void getList() {
        HttpUitls.onGet("student_course_review", new OnResponeListener<KeChengEvaBean>() {
            @Override
            public void onSuccess(KeChengEvaBean bean) {
                Logger.d("student_course_review==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    // totalPage is taken from every successful response, so a filter change can
                    // shrink or grow how far load-more may go.
                    totalPage = bean.data.totalPage;

                    if (bean.data.list != null && bean.data.list.size() > 0) {
                        //刷新数据
                        if (isRefresh) {
                            dataEva.clear();
                            dataEva = bean.data.list;
                        } else {//加载数据
                            dataEva.addAll(bean.data.list);
                        }
                    } else if (isRefresh) {
                        // An empty response in replace mode leaves a single placeholder item
                        // with layout_type -1; in append mode the loaded items stay.
                        dataEva.clear();

                        KeChengEvaBean.DataBean.ListBean empty = new KeChengEvaBean.DataBean.ListBean();
                        empty.layout_type = -1;//空占位
                        dataEva.add(empty);
                    }

                    // The adapter is given the list after every successful response, including an
                    // empty append that changed nothing.
                    adapterEva.setDatas(dataEva);

                    dismissProgressDialog();
                } else {
                    // A nonzero code shows the server's message and leaves the list as it was.
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String result) {
                Logger.d("student_course_review==>>", result);

                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), data.id, RequestFactory.getInstance().getRequest(new KeChengEvaReq(selectType + "", page + "", limit + "")));
    }

}
