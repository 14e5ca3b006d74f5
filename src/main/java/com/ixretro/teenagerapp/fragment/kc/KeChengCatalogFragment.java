/*
 * Shows a course's lesson catalog and its exam summary as one page inside an auto-height pager.
 * getInstance stores the pager, position, course data and student id both in fields and in the
 * arguments. initViews falls back to the arguments when the fields are empty after recreation.
 * loadDatas first fires the exam request and then the catalog request for the current page. Both
 * requests use data.id, so data must be set before loadDatas runs. Tapping a catalog row opens the
 * lesson content screen only when that entry's buyStatus is 1; otherwise a purchase hint is shown.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.KeChengContentActivity;
import com.ixretro.teenagerapp.adapter.KechengCatalogAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.ExamBean;
import com.ixretro.teenagerapp.entity.KeChengCatalogBean;
import com.ixretro.teenagerapp.entity.KeChengDesBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ExamReq;
import com.ixretro.teenagerapp.http.request.KeChengCatalogReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情----目录Fragment
 */
public class KeChengCatalogFragment extends BaseFragment {

    @BindView(R.id.rcv_catalog)
    RecyclerView rcvCatalog;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_exam)
    TextView tvexam;
    @BindView(R.id.tv_kcjl)
    TextView tvKcjl;

    @BindView(R.id.ll_exam)
    LinearLayout llExam;

    /**
     * Adapter over dataCatalgo. The list reference is kept for the fragment's life and only
     * cleared or appended to, so notifyDataSetChanged is enough after each response.
     */
    private KechengCatalogAdapter adapterCatalog;
    private List<KeChengCatalogBean.DataBean.ListBean> dataCatalgo = new ArrayList<>();

    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;
    private int totalPage = 1;
    private AutoHeightViewPager viewPager;
    private int position;
    /**
     * Course details from the caller. Only its id is used here, as a request argument for both the
     * catalog and the exam request.
     */
    private KeChengDesBean.DataBean data;
    /**
     * Student id sent in both the catalog and the exam request bodies and forwarded to the content
     * screen.
     */
    private String stuId;

    /** For the system, which recreates the page from its arguments. */
    public KeChengCatalogFragment() {
    }

    public KeChengCatalogFragment(AutoHeightViewPager viewPager, int position, KeChengDesBean.DataBean data, String stuId) {
        this.viewPager = viewPager;
        this.position = position;
        this.data = data;
        this.stuId = stuId;
    }

    /**
     * Each value is also written to the bundle under the keys initViews reads back: "position",
     * "data" and "stu_id".
     */
    public static KeChengCatalogFragment getInstance(AutoHeightViewPager viewPager, int position, KeChengDesBean.DataBean data, String stuId) {
        KeChengCatalogFragment fragment = new KeChengCatalogFragment(viewPager, position, data, stuId);
        Bundle bundle = new Bundle();
        bundle.putString("item", "KeChengCatalogFragment");
        bundle.putInt("position", position);
        bundle.putSerializable("data", data);
        bundle.putString("stu_id", stuId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        if (viewPager == null) {
            // Recreated by the system: the pager is the host's, the rest is in the arguments.
            viewPager = mContext.findViewById(R.id.vp_data);
            position = getArguments().getInt("position");
            data = (KeChengDesBean.DataBean) getArguments().getSerializable("data");
            stuId = getArguments().getString("stu_id");
        }
        // This runs after the pager and the arguments are resolved, so a recreated page registers
        // under the same position.
        viewPager.setObjectForPosition(rootView, position);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvCatalog.setLayoutManager(manager);
        adapterCatalog = new KechengCatalogAdapter(mContext, dataCatalgo, R.layout.empty_view, R.layout.item_kc_catalog);
        rcvCatalog.setAdapter(adapterCatalog);
        adapterCatalog.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Only an entry with buyStatus 1 is opened. Its bean goes to the content screen as
                // a Serializable extra, together with the student id.
                if (dataCatalgo.get(position + 1).buyStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("kc_item_catalog_id", (Serializable) dataCatalgo.get(position + 1));
                    bundle.putString("eva_stuid", stuId);
                    startActivity(KeChengContentActivity.class, false, bundle);
                } else {
                    showMsg("您需购买此课程后才能观看");
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, final int position) {
                return false;
            }
        });
    }

    @Override
    protected void loadDatas() {
        // The exam summary is fetched again with every catalog page, including load-more calls.
        getExams();
        HttpUitls.onGet("student_course_plan", new OnResponeListener<KeChengCatalogBean>() {
            @Override
            public void onSuccess(KeChengCatalogBean data) {
                // Here data is the response, which shadows the course field of the same name. The
                // request arguments after the callback read the field.
                Logger.d("student_course_plan==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    totalPage = data.data.totalPage;
                    // A refresh clears the list even when the server sends a null list, leaving
                    // the catalog empty. A load-more skips a null list and keeps what is shown.
                    if (isRefresh) {
                        dataCatalgo.clear();
                        if (data.data.list != null) {
                            dataCatalgo.addAll(data.data.list);
                        }
                    } else if (data.data.list != null) {
                        dataCatalgo.addAll(data.data.list);
                    }
                    adapterCatalog.notifyDataSetChanged();
                } else {
                    showMsg(data.msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request is only logged, and page and the list are left unchanged.
                Logger.d("student_course_plan==>>", msg);
            }
        }, SharePrefsUtil.getInstance().getString("token"), data.id, RequestFactory.getInstance().getRequest(
                new KeChengCatalogReq(stuId, "" + page, "" + limit)));
    }

    /**
     * 获取考试描述
     */
    private void getExams() {
        HttpUitls.onGet("student_corese_exam", new OnResponeListener<ExamBean>() {
            @Override
            public void onSuccess(ExamBean data) {
                Logger.d("student_corese_exam==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    // If the response has no exam data or no exam name, both exam views are
                    // hidden.
                    if (data.data != null && data.data.examName != null) {
                        tvexam.setVisibility(View.VISIBLE);
                        llExam.setVisibility(View.VISIBLE);
                        tvAll.setText(data.data.questionSum + "题");
                        tvTitle.setText(data.data.examName);
                        tvTime.setText("考试时长" + data.data.examTime + "分钟");
                        // examWay 0 shows the tv_kcjl entry and 1 hides it. Any other value leaves
                        // its visibility as it was.
                        if (data.data.examWay == 0) {
                            tvKcjl.setVisibility(View.VISIBLE);
                        }
                        if (data.data.examWay == 1) {
                            tvKcjl.setVisibility(View.GONE);
                        }
                    } else {
                        tvexam.setVisibility(View.GONE);
                        llExam.setVisibility(View.GONE);
                    }
                } else {
                    showMsg(data.msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("student_corese_exam==>>", msg);
            }
        }, SharePrefsUtil.getInstance().getString("token"), data.id, RequestFactory.getInstance().getRequest(
                new ExamReq(stuId)));
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Loads the next page only while page is below totalPage; with totalPage 2, one call
        // fetches page 2 and later calls do nothing. Nothing in this class sets isRefresh back to
        // true.
        if (page < totalPage) {
            page += 1;
            loadDatas();
        }
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_kecheng_catalog;
    }

    /**
     * The generated binding routes clicks on tv_kcjl to this method.
     */
    @OnClick(R.id.tv_kcjl)
    public void onViewClicked() {
        showMsg("考试功能暂未开发,敬请期待!");
    }
}
