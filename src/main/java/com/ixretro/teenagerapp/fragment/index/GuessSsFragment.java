/*
 * Shows one page of the student's match-guess entries in a non-scrolling list and opens a match
 * detail screen when a row is tapped. initViews builds the adapter over dataSs. loadDatas fetches
 * the page given by page and limit and passes the result to the adapter. onRefresh and onLoadMore
 * set isRefresh and page before calling loadDatas. The success callback replaces or extends dataSs
 * depending on isRefresh, so that flag must be set before each fetch. setViewPage gives the pager
 * this fragment's root view under its position.
 */
package com.ixretro.teenagerapp.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.adapter.HomeGuessSsAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.MatchListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页----赛事Fragment
 */
public class GuessSsFragment extends BaseFragment {

    @BindView(R.id.xrcv_data)
    XRecyclerView xrcvData;

    /**
     * 1-based page number sent with each request. onRefresh resets it to 1, and a failed load-more
     * steps it back.
     */
    private int page = 1;
    private int limit = 10;
    private HomeGuessSsAdapter adapterSs;
    private boolean isRefresh = true;
    /**
     * Page count last reported by the server. onLoadMore fetches only while page is below it, so
     * with 3 pages the last fetch is page 3.
     */
    private int totalPage = 1;
    private AutoHeightViewPager viewPager;
    private OnFinishViewListener listener;
    /**
     * Rows shown by adapterSs. A refresh replaces this reference with the server's list, so a
     * reference taken earlier no longer matches what is shown.
     */
    private List<MatchListBean.DataBean.ListBean> dataSs = new ArrayList<>();
    private int position;

    @Override
    protected void initViews(View view) {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        };
        xrcvData.setLayoutManager(manager);
        adapterSs = new HomeGuessSsAdapter(mContext, dataSs, R.layout.empty_view, R.layout.item_home_match_detail);
        xrcvData.setAdapter(adapterSs);
        // With the list's own load-more and pull-to-refresh turned off, paging runs only when a
        // caller invokes onLoadMore or onRefresh.
        xrcvData.setLoadingMoreEnabled(false);
        xrcvData.setPullRefreshEnabled(false);
        adapterSs.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // The row position indexes dataSs directly. The detail screen receives that
                // entry's id and matchType as "id" and "type".
                startActivity(new Intent(getContext(), IndexMatchDetailActivity.class)
                        .putExtra("id", dataSs.get(position).id).putExtra("type", dataSs.get(position).matchType));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, final int position) {
                return false;
            }
        });
    }

    @Override
    protected void loadDatas() {
        HttpUitls.onGet("student_match_guess", new OnResponeListener<MatchListBean>() {
            @Override
            public void onSuccess(MatchListBean data) {
                Logger.d("student_match_guess==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    totalPage = data.data.totalPage;
                    // A non-empty page replaces the list on refresh and is appended on load-more.
                    if (data.data.list != null && data.data.list.size() > 0) {
                        if (isRefresh) {
                            dataSs.clear();
                            dataSs = data.data.list;
                        } else {
                            dataSs.addAll(data.data.list);
                        }
                    } else {
                        // An empty or null page drops every row, even during load-more, and leaves
                        // one bean with layout_type -1 as the only entry.
                        dataSs.clear();
                        MatchListBean.DataBean.ListBean bean = new MatchListBean.DataBean.ListBean();
                        bean.layout_type = -1;
                        dataSs.add(bean);
                    }
                    adapterSs.setDatas(dataSs);
                } else {
                    showMsg(data.msg);
                }
                // The progress dialog is dismissed after any response the server answered,
                // whatever its code.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("student_match_guess==>>", msg);
                // Only a load-more can leave page above 1 here, so this rolls the counter back to
                // the page actually shown. For example, a failed fetch of page 3 returns page to
                // 2.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(
                new StudentIdListReq(SharePrefsUtil.getInstance().getString("studentid", ""), "" + page, "" + limit)));
    }

    /**
     * isRefresh is set even when no further page exists, and it stays false until onRefresh runs.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (page < totalPage) {
            page += 1;
            loadDatas();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        loadDatas();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_guess_kc;
    }

    public static GuessSsFragment getInstance(int position) {
        GuessSsFragment fragment = new GuessSsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getDatas(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void setViewPage(AutoHeightViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.setObjectForPosition(rootView, position);
    }
}
