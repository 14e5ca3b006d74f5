/*
 * Shows one course's study plan list and its exam card inside one page of an AutoHeightViewPager.
 * Hosts build it through getInstance. When the system recreates it, initViews takes the pager from
 * the host activity and restores the slot, course id and student id from the arguments. initViews
 * hands the root view to the pager and sets up a list that does not scroll itself. loadDatas then
 * requests the exam and one plan page, both keyed by the saved token, the course id and the
 * student id. onLoadMore and the plan response handler share page, totalPage and isRefresh:
 * onLoadMore asks for further pages, and each response either replaces or extends dataCatalgo.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.KechengCatalogWebAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.ExamBean;
import com.ixretro.teenagerapp.entity.KeChengCatalogBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ExamReq;
import com.ixretro.teenagerapp.http.request.KeChengCatalogReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.ExpandableViewHoldersUtil;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class KeChengCatalogWebFragment extends BaseFragment {

    @BindView(R.id.rcv_catalog)
    RecyclerView rcvCatalog;
    private KechengCatalogWebAdapter adapterCatalog;
    /**
     * The response handler changes this list only in place, with clear and addAll, and then calls
     * notifyDataSetChanged on the adapter built from it.
     */
    private List<KeChengCatalogBean.DataBean.ListBean> dataCatalgo = new ArrayList<>();
    /**
     * Sent as strings with every plan request: page is the page number, starting at 1, and limit
     * is the number of rows per page.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * When true, a response replaces the list; when false, it is appended. Only onLoadMore changes
     * it, so after the first onLoadMore every later response appends.
     */
    private boolean isRefresh = true;
    /**
     * Taken from each successful plan response; onLoadMore compares page against it before asking
     * for more.
     */
    private int totalPage = 1;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_exam)
    TextView tvexam;
    @BindView(R.id.ll_exam)
    LinearLayout llExam;
    @BindView(R.id.tv_kcjl)
    TextView tvKcjl;

    private AutoHeightViewPager viewPager;
    private int position;

    private String id, stuId;

    /** For the system, which recreates the page from its arguments. */
    public KeChengCatalogWebFragment() {
    }

    /**
     * The pager, slot, course id and student id are kept in fields; getInstance also keeps all
     * but the pager in the arguments, for a page the system recreates.
     */
    public KeChengCatalogWebFragment(AutoHeightViewPager viewPager, int position, String id, String stuId) {
        this.viewPager = viewPager;
        this.position = position;
        this.id = id;
        this.stuId = stuId;
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_kecheng_catalog_web;
    }

    @Override
    protected void initViews(View view) {
        // A null pager means the no-argument constructor was used, so the fields must come from
        // the host and the arguments instead.
        if (viewPager == null) {
            // Recreated by the system: the pager is the host's, the rest is in the arguments.
            viewPager = mContext.findViewById(R.id.vp_data);
            position = getArguments().getInt("position");
            id = getArguments().getString("id");
            stuId = getArguments().getString("stu_id");
        }
        // The shared expandable-holder helper is configured here and its expanded list is reset
        // before the adapter is attached.
        ExpandableViewHoldersUtil.getInstance().init().setNeedExplanedOnlyOne(false);
        // Hands the pager this page's root view for its slot; position must match the slot the
        // host placed this page in.
        viewPager.setObjectForPosition(rootView, position);

        // Vertical scrolling is turned off, so the list does not scroll by itself; more rows
        // arrive only through onLoadMore.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        rcvCatalog.setLayoutManager(manager);
        adapterCatalog = new KechengCatalogWebAdapter(mContext, dataCatalgo);
        ExpandableViewHoldersUtil.getInstance().resetExpanedList();
        rcvCatalog.setAdapter(adapterCatalog);
    }


    @Override
    protected void loadDatas() {
        // The exam request is sent first, but the two calls are independent and their responses
        // may arrive in either order.
        getExams();
        // The request uses the token from shared preferences and the course id, with a body built
        // from the student id, the page and the limit.
        HttpUitls.onGet("student_course_plan", new OnResponeListener<KeChengCatalogBean>() {
            @Override
            public void onSuccess(KeChengCatalogBean bean) {
                Logger.d("student_course_plan==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    // Example: totalPage 3 lets onLoadMore move page from 1 to 2 and then to 3;
                    // after that it sends nothing.
                    totalPage = bean.data.totalPage;
                    if (isRefresh) {
                        dataCatalgo.clear();
                        // A null list in refresh mode still leaves the rows cleared, so the page
                        // shows an empty list.
                        if (bean.data.list != null) {
                            dataCatalgo.addAll(bean.data.list);
                        }
                    } else if (bean.data.list != null) {
                        dataCatalgo.addAll(bean.data.list);
                    }
                    adapterCatalog.notifyDataSetChanged();
                } else {
                    // A non-zero code leaves the list as it was and shows the server's message.
                    showMsg(bean.msg);
                }

            }

            @Override
            public void onFailed(String s) {
                Logger.d("student_course_plan==>>", s);
            }
        }, SharePrefsUtil.getInstance().getString("token"), id, RequestFactory.getInstance().getRequest(new KeChengCatalogReq(stuId, String.valueOf(page), String.valueOf(limit))));
    }

    private void getExams() {
        HttpUitls.onGet("student_corese_exam", new OnResponeListener<ExamBean>() {
            @Override
            public void onSuccess(ExamBean bean) {
                Logger.d("student_corese_exam==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    // The exam views are shown only when an exam with a name comes back; otherwise
                    // both are hidden.
                    if (bean.data != null && bean.data.examName != null) {
                        tvexam.setVisibility(View.VISIBLE);
                        llExam.setVisibility(View.VISIBLE);
                        tvAll.setText(bean.data.questionSum + "题");
                        tvTitle.setText(bean.data.examName);
                        tvTime.setText("考试时长" + bean.data.examTime + "分钟");
                        // examWay 0 shows tvKcjl and 1 hides it; any other value leaves its
                        // current visibility.
                        if (bean.data.examWay == 0) {
                            tvKcjl.setVisibility(View.VISIBLE);
                        }
                        if (bean.data.examWay == 1) {
                            tvKcjl.setVisibility(View.GONE);
                        }
                    } else {
                        tvexam.setVisibility(View.GONE);
                        llExam.setVisibility(View.GONE);
                    }


                } else {
                    showMsg(bean.msg);
                }

            }

            @Override
            public void onFailed(String s) {
                Logger.d("student_corese_exam==>>", s);
            }
        }, SharePrefsUtil.getInstance().getString("token"), id, RequestFactory.getInstance().getRequest(new ExamReq(stuId)));
    }

    /**
     * A tap on tvKcjl only shows a message; no exam is opened.
     */
    @OnClick(R.id.tv_kcjl)
    public void onViewClicked() {
        showMsg("考试功能暂未开发,敬请期待!");
    }

    /**
     * Position, course id and student id go into the arguments so that initViews can restore them
     * after recreation; the pager is not stored there.
     */
    public static KeChengCatalogWebFragment getInstance(AutoHeightViewPager viewPager, int position, String id, String stuId) {
        KeChengCatalogWebFragment fragment = new KeChengCatalogWebFragment(viewPager, position, id, stuId);
        Bundle args = new Bundle();
        args.putString("item", "KeChengCatalogWebFragment");
        args.putInt("position", position);
        args.putString("id", id);
        args.putString("stu_id", stuId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * isRefresh is set to false even when no request follows. Example: page 1 with totalPage 1
     * sends nothing.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (page < totalPage) {
            page++;
            loadDatas();
        }
    }

}
