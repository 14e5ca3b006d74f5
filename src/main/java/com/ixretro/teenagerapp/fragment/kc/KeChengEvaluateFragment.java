/*
 * Shows a course's score summary and a paged review list that can be filtered by review type,
 * inside one page of an AutoHeightViewPager. The summary comes from the course DataBean passed to
 * getInstance, or from the arguments after recreation. loadDatas fetches reviews for that course
 * id, using selectType, page and limit. A tab change in the radio group restarts at page 1 as a
 * refresh. onLoadMore appends later pages while page is below totalPage. An empty result becomes a
 * single placeholder item whose layout_type is -1, and the append path removes it before adding
 * real rows.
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
import com.ixretro.teenagerapp.entity.KeChengDesBean;
import com.ixretro.teenagerapp.entity.KeChengEvaBean;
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

public class KeChengEvaluateFragment extends BaseFragment {


    @BindView(R.id.rcv_evaluate)
    RecyclerView rcvEvaluate;
    private KechengEvaluateAdapter adapterCatalog;
    /**
     * A refresh can replace this reference with the response's own list, so the adapter receives
     * it again through setDatas after every response.
     */
    private List<KeChengEvaBean.DataBean.ListBean> dataEva = new ArrayList<>();
    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;
    /**
     * Set from each successful response; onLoadMore requests more only while page is below it.
     */
    private int totalPage = 1;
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


    private int selectType; //评论类型 0:全部；1:好评；2:中评；3:差评
    private AutoHeightViewPager viewPager;
    private int position;
    /**
     * The course detail: its id keys every review request, and its score and review count fill the
     * header.
     */
    private KeChengDesBean.DataBean data;

    /** For the system, which recreates the page from its arguments. */
    public KeChengEvaluateFragment() {
    }

    public KeChengEvaluateFragment(AutoHeightViewPager viewPager, int position, KeChengDesBean.DataBean data) {
        this.viewPager = viewPager;
        this.position = position;
        this.data = data;
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_kecheng_evaluate;
    }

    @Override
    protected void initViews(View view) {
        if (viewPager == null) {
            // Recreated by the system: the pager is the host's, the rest is in the arguments.
            viewPager = mContext.findViewById(R.id.vp_data);
            position = getArguments().getInt("position");
            data = (KeChengDesBean.DataBean) getArguments().getSerializable("data");
        }
        // A null score shows "0.0" and zero stars. A score of 4.5 shows "4.5" and a star progress
        // of 4.5.
        tvMark.setText(data.courseReviewScore == null? "0.0":("" + data.courseReviewScore));
        cbrbKc.setStarProgress(data.courseReviewScore == null ? 0 :data.courseReviewScore.floatValue());
        tvNum.setText("共有" + data.courseReviewSum + "评价");
        viewPager.setObjectForPosition(rootView, position);

        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        rcvEvaluate.setLayoutManager(manager);
        // The adapter is given two layouts, an empty view and the review item, for the two kinds
        // of entries this list can hold.
        adapterCatalog = new KechengEvaluateAdapter(mContext, dataEva, R.layout.empty_view, R.layout.item_kc_evaluate);
        rcvEvaluate.setAdapter(adapterCatalog);

        // Both score text views use the bundled BebasNeue font.
        Typeface type = ResourcesCompat.getFont(mContext, R.font.bebasneue);
        tvMark.setTypeface(type);
        tvMf.setTypeface(type);

        rgNav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the four buttons keeps the previous selectType but still reloads
                // from page 1.
                switch (checkedId) {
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
                // Every tab change requests again from the first page as a refresh.
                page = 1;
                isRefresh = true;
                loadDatas();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // isRefresh stays false until the next tab change, so later responses are appended.
        isRefresh = false;
        // Example: page 2 with totalPage 2 sends nothing; page 1 with totalPage 2 asks for page 2.
        if (page < totalPage) {
            page++;
            loadDatas();
        }
    }

    @Override
    protected void loadDatas() {
        // The request carries the token, the course id and a body built from selectType, page and
        // limit as strings.
        HttpUitls.onGet("student_relation_review", new OnResponeListener<KeChengEvaBean>() {
            @Override
            public void onSuccess(KeChengEvaBean bean) {
                Logger.d("student_relation_review==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    totalPage = bean.data.totalPage;
                    if (bean.code == 0) {
                        if (bean.data.list != null && bean.data.list.size() > 0) {
                            // On refresh the old rows are cleared and dataEva then points at the
                            // response's list. Example: 10 rows on page 1 make up the whole list.
                            if (isRefresh) {
                                dataEva.clear();
                                dataEva = bean.data.list;
                            } else {
                                // drop the empty-view placeholder before appending
                                if (dataEva.size() > 0 && dataEva.get(0).layout_type == -1) {
                                    dataEva.clear();
                                }

                                dataEva.addAll(bean.data.list);
                            }
                        } else {
                            // A null or empty list replaces all current rows with one placeholder.
                            // This also happens when a later page comes back empty.
                            dataEva.clear();
                            KeChengEvaBean.DataBean.ListBean bean1 = new KeChengEvaBean.DataBean.ListBean();
                            bean1.layout_type = -1;
                            dataEva.add(bean1);
                        }
                        adapterCatalog.setDatas(dataEva);
                    } else {
                        showMsg(bean.msg);
                    }
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String s) {
                Logger.d("student_relation_review==>>", s);
                // Failure steps page back by one, so the next onLoadMore asks for the same page
                // again. Example: a failed page 3 leaves page at 2, while page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), data.id, RequestFactory.getInstance().getRequest(new KeChengEvaReq("" + selectType, "" + page, "" + limit)));
    }

    /**
     * The DataBean is stored with putSerializable, so it must be Serializable for recreation to
     * restore it; the pager is not stored.
     */
    public static KeChengEvaluateFragment getInstance(AutoHeightViewPager viewPager, int position, KeChengDesBean.DataBean bean) {
        KeChengEvaluateFragment fragment = new KeChengEvaluateFragment(viewPager, position, bean);
        Bundle args = new Bundle();
        args.putString("item", "KeChengEvaluateFragment");
        args.putInt("position", position);
        args.putSerializable("data", bean);
        fragment.setArguments(args);
        return fragment;
    }
}
