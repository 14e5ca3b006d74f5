/*
 * Shows a student's courses as a paged, pull-to-refresh list. It calls the online course endpoint
 * when the teaching status is "5" and the offline endpoint otherwise. getWebList and getList share
 * page, isRefresh and totalPage with the refresh and load-more callbacks: a refresh resets to page
 * 1 and replaces the rows, while a load-more advances the page and appends. The list also reloads
 * from page 1 on every resume, and when an EventBus event of type 1 brings a new student id. Item
 * clicks and each row's course, comment and exam actions open other screens with the row's ids.
 */
package com.ixretro.teenagerapp.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.CourseCatalogActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.activity.mine.EvaluateKcActivity;
import com.ixretro.teenagerapp.adapter.MyKechengAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.KeChengBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.MyKeChengReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Item clicks come in through the OnItemClickListener methods; the per-row buttons go through the
 * adapter's case listener set in initEvents.
 */
public class MycourseListfragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    private MyKechengAdapter adapterKc;
    private String teachingStatus;
    private String stuId;
    /**
     * One-based page index, sent as a string together with limit in every request.
     */
    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;//是刷新还是加载
    /**
     * Set from each successful response; load-more stops once page reaches it.
     */
    private int totalPage = 0;//总页数

    /**
     * Backing list handed to the adapter after every load; an empty result is turned into a single
     * placeholder row with layout_type -1.
     */
    private List<KeChengBean.DataBean.ListBean> dataKC = new ArrayList<>();

    @Override
    protected int contentView() {
        // Registration happens while the layout is chosen, and the isRegistered check keeps a
        // repeated call from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return R.layout.fragment_my_kc_list;
    }

    /**
     * Stores both values in the arguments bundle under the same keys that getDatas reads back.
     */
    public static MycourseListfragment getInstance(String teachingStatus, String stuId) {
        MycourseListfragment kechengFragment = new MycourseListfragment();
        Bundle args = new Bundle();
        args.putString("teachingStatus", teachingStatus);
        args.putString("stuId", stuId);
        kechengFragment.setArguments(args);
        return kechengFragment;
    }

    @Override
    protected void initViews(View view) {
        srflData.setRefreshHeader(new MaterialHeader(mContext));
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // With totalPage 3, a load-more on page 3 only marks no more data, while on page 2
                // it fetches page 3.
                if (page >= totalPage)
                    srflData.setNoMoreData(true);
                else {
                    page++;
                    if ("5".equals(teachingStatus)) {
                        getWebList();
                    } else {
                        getList();
                    }
                }
                // The footer closes after a fixed second, whether or not the request has returned
                // by then.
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
                if ("5".equals(teachingStatus)) {
                    getWebList();
                } else {
                    getList();
                }
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishRefresh();
                    }
                }, 1000);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcvData.setLayoutManager(manager);
        // The adapter is created here but attached in initEvents, so initViews has to run first.
        adapterKc = new MyKechengAdapter(mContext, dataKC, R.layout.empty_view, R.layout.item_mine_kc);
    }

    @Override
    protected void initEvents() {
        rcvData.setAdapter(adapterKc);
        adapterKc.setOnItemClickListener(this);
        adapterKc.setOnCaseClickedListener(new MyKechengAdapter.OnCaseClickedListener() {
            @Override
            public void onCourse(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("kc_item_id", dataKC.get(pos).id);
                bundle.putString("eva_stuid", dataKC.get(pos).studentId);
                startActivity(CourseCatalogActivity.class, false, bundle);
            }

            @Override
            public void onComment(int pos) {
                // The evaluation screen opens only when reviewStatus is 0; any other value shows a
                // message refusing a repeat evaluation.
                if (dataKC.get(pos).reviewStatus == 0) {
                    Bundle b = new Bundle();
                    b.putString("kc_item_id", dataKC.get(pos).id);
                    b.putString("eva_stuid", dataKC.get(pos).studentId);
                    b.putInt("eva_type", 0);
                    startActivity(EvaluateKcActivity.class, false, b);
                } else
                    showMsg("不能重复评价");
            }

            @Override
            public void onExam(int pos) {
                showMsg("此功能暂不开放");
            }
        });
    }

    @Override
    protected void getDatas(Bundle savedInstanceState) {
        // Values are taken only from a non-null saved state; otherwise nothing is fetched here and
        // onResume does the first load.
        if (savedInstanceState != null) {
            teachingStatus = savedInstanceState.getString("teachingStatus");
            stuId = savedInstanceState.getString("stuId");
            if ("5".equals(teachingStatus)) {
                getWebList();
            } else {
                getList();
            }
        }
    }

    private void getWebList() {
        showProgressDialog();
        HttpUitls.onGet("student_user_course_online", new OnResponeListener<KeChengBean>() {
            @Override
            public void onSuccess(KeChengBean response) {
                Logger.d("student_user_course_online==>>", JsonUtil.getJsonFromObj(response));
                // Only code 0 updates totalPage and the rows; any other code just shows the
                // server's message.
                if (response.code == 0) {
                    totalPage = response.data.totalPage;
                    // An empty or null page clears all rows and shows the placeholder even during
                    // load-more, so earlier pages are dropped too.
                    if (response.data.list == null || response.data.list.size() <= 0) {
                        dataKC.clear();
                        KeChengBean.DataBean.ListBean listBean = new KeChengBean.DataBean.ListBean();
                        listBean.layout_type = -1;
                        dataKC.add(listBean);
                    } else {
                        if (isRefresh) {
                            dataKC.clear();
                            // A refresh makes dataKC point at the response's own list, so later
                            // appends and item lookups use that list.
                            dataKC = response.data.list;
                        } else
                            dataKC.addAll(response.data.list);
                    }
                    adapterKc.setDatas(dataKC);
                    dismissProgressDialog();
                } else {
                    showMsg(response.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("student_user_course_online==>>", msg);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance()
                .getRequest(new MyKeChengReq(stuId, "", page + "", limit + "")));
    }

    public void getList() {
        showProgressDialog();
        HttpUitls.onGet("student_user_course_offline", new OnResponeListener<KeChengBean>() {
            @Override
            public void onSuccess(KeChengBean response) {
                Logger.d("student_user_course_offline==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0) {
                    totalPage = response.data.totalPage;
                    if (response.data.list == null || response.data.list.size() <= 0) {
                        dataKC.clear();
                        KeChengBean.DataBean.ListBean listBean = new KeChengBean.DataBean.ListBean();
                        listBean.layout_type = -1;
                        dataKC.add(listBean);
                    } else {
                        if (isRefresh) {
                            dataKC.clear();
                            dataKC = response.data.list;
                        } else
                            dataKC.addAll(response.data.list);
                    }
                    adapterKc.setDatas(dataKC);
                    dismissProgressDialog();
                } else {
                    showMsg(response.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("student_user_course_offline==>>", msg);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance()
                .getRequest(new MyKeChengReq(stuId, teachingStatus.equals("4") ? "5" : teachingStatus, page + "", limit + "")));
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Bundle b = new Bundle();
        // Reads the row at position + 1 of dataKC; when that row's teachWay is 0 it opens the web
        // detail screen, otherwise the native one.
        b.putString("kc_item_id", dataKC.get(position + 1).id);
        b.putString("eva_stuid", stuId);

        if (dataKC.get(position + 1).teachWay == 0) {
            startActivity(KeChengDesWebActivity.class, false, b);
        } else {
            startActivity(KeChengDesActivity.class, false, b);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in contentView, so the fragment stops getting events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume from page 1, replacing the list.
        reloadFromFirstPage();
    }

    private void reloadFromFirstPage() {
        isRefresh = true;
        page = 1;
        // Clears the no-more-data flag, so load-more works again after an earlier load reached the
        // last page.
        srflData.setNoMoreData(false);
        if ("5".equals(teachingStatus)) {
            getWebList();
        } else {
            getList();
        }
    }

    @Subscribe
    public void messageEventBus(EventBusBean<String> busBean) {
        // Only type 1 events are handled; their payload t becomes the student id for every later
        // request.
        if (busBean.type == 1) {
            this.stuId = busBean.t;
            reloadFromFirstPage();
        }
    }
}
