/*
 * Lists the activities of one course, identified by id, in a non-scrolling list, pages through
 * them from the server and opens an activity detail screen when a row is tapped. getInstance
 * builds the fragment with pager, position and id. initViews registers the root view with the
 * pager and attaches the adapter, initEvents wires the click, and loadDatas fetches page page with
 * size limit. onRefresh and onLoadMore set isRefresh and page first. The response handlers use
 * that flag to choose between replacing and appending rows, and to decide whether to step page
 * back.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;
import com.ixretro.teenagerapp.adapter.HomeActivityDetailAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PageLimitReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情----活动Fragment
 */
public class KeChengActivityFagment extends BaseFragment {

    @BindView(R.id.rcv_data)
    RecyclerView xrcvData;

    private int page = 1;
    private int limit = 10;
    private HomeActivityDetailAdapter adapterHd;
    private boolean isRefresh = true;
    private int totalPage = 1;
    private AutoHeightViewPager viewPager;
    private int position;
    /**
     * Course id sent with every page request.
     */
    private String id;
    /**
     * Backing list for adapterHd. A refresh replaces it with the server's list, and the click
     * handler reads the adapter's data instead.
     */
    private List<HomeActivityBean.DataBean.ListBean> dataHd = new ArrayList<>();

    /** For the system, which recreates the page from its arguments. */
    public KeChengActivityFagment() {
    }

    /**
     * The pager, position and course id live in fields; getInstance also keeps position and id
     * in the arguments. initViews uses viewPager and loadDatas sends id, so all of them must be
     * set before the view is created.
     */
    public KeChengActivityFagment(AutoHeightViewPager viewPager, int position, String id) {
        this.viewPager = viewPager;
        this.position = position;
        this.id = id;
    }

    public static KeChengActivityFagment getInstance(AutoHeightViewPager viewPager, int position, String id) {
        KeChengActivityFagment fragment = new KeChengActivityFagment(viewPager, position, id);
        Bundle bundle = new Bundle();
        // initViews reads the "position" and "id" entries back after the system recreates the
        // page.
        bundle.putString("item", "KeChengCatalogFragment");
        bundle.putInt("position", position);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        if (viewPager == null) {
            // Recreated by the system: the pager is the host's, the rest is in the arguments.
            viewPager = mContext.findViewById(R.id.vp_data);
            position = getArguments().getInt("position");
            id = getArguments().getString("id");
        }
        // This runs after viewPager has been resolved above. On a recreated page the pager comes
        // from the host's vp_data view.
        viewPager.setObjectForPosition(rootView, position);
        adapterHd = new HomeActivityDetailAdapter();
        adapterHd.setNewInstance(dataHd);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        };
        xrcvData.setLayoutManager(manager);
        xrcvData.setAdapter(adapterHd);
    }

    @Override
    protected void initEvents() {
        adapterHd.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is read from the adapter's data, which setNewInstance keeps in step with
                // each response. The value 2 is passed unchanged as "type".
                startActivity(new Intent(getContext(), IndexActivityDetailActivity.class)
                        .putExtra("type", 2).putExtra("id", adapterHd.getData().get(position).id));
            }
        });
    }

    @Override
    protected void loadDatas() {
        HttpUitls.onGet("student_lecturer_activity", new OnResponeListener<HomeActivityBean>() {
            @Override
            public void onSuccess(HomeActivityBean data) {
                Logger.d("student_lecturer_activity==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    // totalPage is updated before the list check, so an empty page still limits
                    // later load-more calls.
                    totalPage = data.data.totalPage;
                    if (data.data.list != null && data.data.list.size() > 0) {
                        // A refresh swaps in the server list and a load-more appends to the
                        // current one. Either way the adapter is given the list again.
                        if (isRefresh) {
                            dataHd.clear();
                            dataHd = data.data.list;
                        } else {
                            dataHd.addAll(data.data.list);
                        }
                        adapterHd.setNewInstance(dataHd);
                    } else {
                        // On refresh, a null or empty page clears the list and shows the
                        // empty_view_teacher layout. During load more the loaded list is kept.
                        if (isRefresh) {
                            dataHd.clear();
                            View notiData = View.inflate(getContext(), R.layout.empty_view_teacher, null);
                            adapterHd.setEmptyView(notiData);
                        }
                    }
                } else {
                    // A non-zero code during load-more undoes the page increment, for example from
                    // 3 back to 2, so the next load-more asks for page 3 again.
                    if (!isRefresh) {
                        page--;
                    }
                    showMsg(data.msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                // Failure is logged and a load-more steps page back. The list stays as it was.
                Logger.d("student_lecturer_activity==>>", msg);
                if (!isRefresh) {
                    page--;
                }
            }
        }, SharePrefsUtil.getInstance().getString("token"), id, RequestFactory.getInstance().getRequest(
                new PageLimitReq("" + page, "" + limit)));
    }

    @Override
    public void onLoadMore() {
        // When page equals totalPage nothing is fetched, but isRefresh stays false until the next
        // onRefresh.
        isRefresh = false;
        if (page < totalPage) {
            page += 1;
            loadDatas();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, whatever totalPage holds.
        isRefresh = true;
        page = 1;
        loadDatas();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_kc_activity;
    }

}
