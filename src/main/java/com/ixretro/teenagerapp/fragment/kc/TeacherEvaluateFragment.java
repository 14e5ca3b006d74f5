/*
 * Shows a teacher's review score, star rating and review count, and a paged list of student
 * reviews that can be filtered by a radio group. initViews fills the header from the TeacherBean
 * data and wires the list and filter, and loadDatas fetches one page at a time. page, isRefresh,
 * totalPage, selectType and dataEva are shared state: onRefresh and a filter change reset to page
 * 1 with isRefresh true, so the next result replaces the list, while onLoadMore sets isRefresh
 * false and advances page, so the result is appended. A failed or rejected load-more steps page
 * back so the same page is asked for again.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cb.ratingbar.CBRatingBar;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.vp.KechengEvaluateAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.KeChengEvaBean;
import com.ixretro.teenagerapp.entity.TeacherBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.KeChengEvaReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeacherEvaluateFragment extends BaseFragment {


    @BindView(R.id.rcv_evaluate)
    RecyclerView rcvEvaluate;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_mf)
    TextView tvMf;
    @BindView(R.id.cbrb_kc)
    CBRatingBar cbrbKc;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rg_nav)
    RadioGroup rgNav;

    /**
     * Built in initViews over dataEva; every result is passed back through setDatas, because a
     * refresh can swap dataEva for a new list object.
     */
    private KechengEvaluateAdapter adapterEva;

    /**
     * Holds the rows shown; on refresh it becomes the server's own list object, so later appends
     * go into that list.
     */
    private List<KeChengEvaBean.DataBean.ListBean> dataEva = new ArrayList<>();
    private int page = 1;
    private int limit = 10;
    /**
     * True means the next response replaces dataEva; false means it is appended.
     */
    private boolean isRefresh = true;
    /**
     * Taken from each successful response and read by onLoadMore; starting at 1 means no load-more
     * is sent before the first page arrives.
     */
    private int totalPage = 1;
    /**
     * Not stored in the arguments, so a recreated fragment finds it again in initViews.
     */
    private AutoHeightViewPager viewPager;
    private TeacherBean.DataBean data;
    /**
     * Filter sent to the server: rb_all gives 0, rb_good 1, rb_mid 2 and rb_bad 3.
     */
    private int selectType;

    /** For the system, which recreates the page from its arguments. */
    public TeacherEvaluateFragment() {
    }

    /**
     * Keeps direct references for a fragment created in code; getInstance also copies position and
     * data into the arguments.
     */
    public TeacherEvaluateFragment(AutoHeightViewPager viewPager, int position, TeacherBean.DataBean data) {
        this.viewPager = viewPager;
        this.position = position;
        this.data = data;
    }

    private int position;

    /**
     * The arguments hold only position and the serializable data, which initViews reads back when
     * viewPager is null after the system rebuilds the fragment.
     */
    public static TeacherEvaluateFragment getInstance(AutoHeightViewPager viewPager, int position, TeacherBean.DataBean data) {
        TeacherEvaluateFragment evaluateFragment = new TeacherEvaluateFragment(viewPager, position, data);
        Bundle args = new Bundle();
        args.putString("item", "KeChengEvaluateFragment");
        args.putInt("position", position);
        args.putSerializable("data", data);
        evaluateFragment.setArguments(args);
        return evaluateFragment;
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_teacher_evaluate;
    }

    @Override
    protected void initViews(View view) {
        if (viewPager == null) {
            // Recreated by the system: the pager is the host's, the rest is in the arguments.
            viewPager = mContext.findViewById(R.id.vp_data);
            position = getArguments().getInt("position");
            data = (TeacherBean.DataBean) getArguments().getSerializable("data");
        }
        // A null reviewScore shows "0.0" and zero stars instead of failing on unboxing.
        tvMark.setText(data.reviewScore == null ? "0.0" : data.reviewScore + "");
        cbrbKc.setStarProgress(data.reviewScore == null ? 0 : data.reviewScore.floatValue());
        tvNum.setText("共有" + data.reviewSum + "评价");
        // Registers this page's root view with the pager under its position.
        viewPager.setObjectForPosition(rootView, position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // The list never scrolls by itself, so it moves only with the view that contains
                // it.
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvEvaluate.setLayoutManager(layoutManager);
        adapterEva = new KechengEvaluateAdapter(mContext,dataEva,R.layout.empty_view_teacher, R.layout.item_kc_evaluate);
        rcvEvaluate.setAdapter(adapterEva);
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.bebasneue);
        tvMark.setTypeface(typeface);
        tvMf.setTypeface(typeface);
        rgNav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An unknown id leaves selectType as it was, but the list is still reloaded from
                // page 1.
                switch (i) {
                    case R.id.rb_bad:
                        selectType = 3;
                        break;
                    case R.id.rb_all:
                        selectType = 0;
                        break;
                    case R.id.rb_good:
                        selectType = 1;
                        break;
                    case R.id.rb_mid:
                        selectType = 2;
                        break;
                    default:
                        break;
                }
                isRefresh = true;
                page = 1;
                loadDatas();
            }
        });
    }

    @Override
    protected void loadDatas() {
        // Sends the token, the teacher id and a request with selectType, page and limit as
        // strings, so the page number must be set before this call.
        HttpUitls.onGet("student_lecturer_review", new OnResponeListener<KeChengEvaBean>() {
            @Override
            public void onSuccess(KeChengEvaBean response) {
                Logger.d("student_lecturer_review==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    // Updated before the empty check, so an empty page still limits later
                    // load-more calls.
                    totalPage = response.data.totalPage;
                    if (response.data.list != null && response.data.list.size() > 0) {
                        if (isRefresh) {
                            dataEva = response.data.list;
                        } else {
                            dataEva.addAll(response.data.list);
                        }
                    } else {
                        // On refresh, an empty page leaves only the single -1 placeholder. During
                        // load more the loaded list is kept.
                        if (isRefresh) {
                            dataEva.clear();
                            KeChengEvaBean.DataBean.ListBean listBean = new KeChengEvaBean.DataBean.ListBean();
                            listBean.layout_type = -1;
                            dataEva.add(listBean);
                        }
                    }
                    adapterEva.setDatas(dataEva);
                } else {
                    if (!isRefresh) {
                        // Undoes onLoadMore's increment, e.g. page 3 goes back to 2, so the next
                        // load-more asks for page 3 again.
                        page--;
                    }
                    showMsg(response.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_lecturer_review==>>", message);
                // Same rollback as for a rejected response; a refresh keeps page at 1.
                if (!isRefresh) {
                    page--;
                }
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"),data.id, RequestFactory.getInstance().getRequest(new KeChengEvaReq(selectType + "", page + "", limit + "")));
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // With totalPage 3 and page 3 nothing is sent; isRefresh is still set false.
        if (page < totalPage) {
            page += 1;
            // Drops the lone -1 placeholder first so fetched rows are not appended after it.
            if (dataEva.size() == 1 && dataEva.get(0).layout_type == -1) {
                dataEva.clear();
            }
            loadDatas();
        }
    }


}
