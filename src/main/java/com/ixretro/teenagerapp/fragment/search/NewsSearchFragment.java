/*
 * Shows article search results in a paged list fetched from the student_article endpoint.
 * onRefresh with a keyword, pull-to-refresh and load-more each adjust page and isRefresh and then
 * call loadDatas, whose callback replaces or extends datas, records totalPage and hands the list
 * to the adapter. totalPage from the last successful response decides whether load-more fetches at
 * all. Tapping a row opens NewsWebActivity with an article's id and detail URL.
 */
package com.ixretro.teenagerapp.fragment.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.news.NewsWebActivity;
import com.ixretro.teenagerapp.adapter.NewsListAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.NewsBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.NewsReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchFragment extends BaseFragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout srflData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private NewsListAdapter adapterNews;
    public static final int ACTIVITY_DETAIL_TYPE_1 = 1;
    public static final int ACTIVITY_DETAIL_TYPE_2 = 2;
    public static final int ACTIVITY_DETAIL_TYPE_3 = 3;
    public static final int ACTIVITY_DETAIL_TYPE_4 = 4;
    private int type;
    /**
     * 1-based page number sent as a string together with limit, which fixes 10 items per page.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Read in the response callback: true replaces datas with the new page, false appends to it.
     */
    private boolean isRefresh = true;
    /**
     * Stays 0 until the first successful response, so a load-more before then makes no request and
     * only marks the list as having no more data.
     */
    private int totalPage = 0;
    private List<NewsBean.DataBean.ListBean> datas = new ArrayList<>();

    private String keyword;

    public static NewsSearchFragment getInstance() {
        return new NewsSearchFragment();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_activity_detail;
    }

    @Override
    protected void initViews(View view) {
        srflData.setRefreshHeader(new MaterialHeader(mContext));
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: with totalPage 3, load-more on page 3 sets no-more-data without a
                // request, while on page 2 it moves to page 3 and fetches.
                if (page >= totalPage) {
                    srflData.setNoMoreData(true);
                } else {
                    page++;
                    loadDatas();
                }

                // The gesture is closed after a fixed 1000 ms, independent of when or whether the
                // response arrives.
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
                loadDatas();
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishRefresh();
                    }
                }, 1000);
            }
        });

        // The adapter gets the initial datas list plus an empty-view layout and an item layout;
        // initEvents uses it, so initViews must run first.
        adapterNews = new NewsListAdapter(mContext, datas, R.layout.empty_view, R.layout.item_news);
    }

    @Override
    protected void initEvents() {
        recyclerView.setAdapter(adapterNews);
        adapterNews.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                position = position + 1;
                // The bundle carries the article's id and androidDetailUrl under news_item_id and
                // news_href.
                Bundle bundle = new Bundle();
                bundle.putString("news_item_id", datas.get(position).id);
                bundle.putString("news_href", datas.get(position).androidDetailUrl);
                startActivity(NewsWebActivity.class, false, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh(String keyword) {
        this.keyword = keyword;
        isRefresh = true;
        page = 1;
        // Clears a no-more-data state left by an earlier search so load-more works again for the
        // new keyword.
        srflData.setNoMoreData(false);
        loadDatas();
    }

    /**
     * 获取数据
     */
    @Override
    protected void loadDatas() {
        showProgressDialog();
        // Sends the stored token alongside a NewsReq built from limit, page and keyword as they
        // are at the moment of the call.
        HttpUitls.onGet("student_article", new OnResponeListener<NewsBean>() {
            @Override
            public void onSuccess(NewsBean newsBean) {
                Logger.d("student_article==>>", JsonUtil.getJsonFromObj(newsBean));
                if (newsBean.code == 0) {
                    // totalPage is updated from every successful response before the list is
                    // checked, so the next load-more decision uses the newest value.
                    totalPage = newsBean.data.totalPage;
                    if (newsBean.data.list != null && newsBean.data.list.size() > 0) {
                        if (isRefresh) {
                            datas.clear();
                            // After a refresh datas refers to the response's own list object
                            // rather than the one given to the adapter's constructor, which is why
                            // setDatas below hands over the current reference.
                            datas = newsBean.data.list;
                        } else {
                            datas.addAll(newsBean.data.list);
                        }
                    } else {
                        // A null or empty page, even during load-more, clears everything shown and
                        // leaves a single placeholder entry whose layout_type is -1.
                        datas.clear();
                        NewsBean.DataBean.ListBean bean = new NewsBean.DataBean.ListBean();
                        bean.layout_type = -1;
                        datas.add(bean);
                    }

                    adapterNews.setDatas(datas);
                } else {
                    showMsg(newsBean.msg);
                }

                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                // Only the dialog is dismissed here; page keeps any increment made by load-more,
                // and the refresh and load-more indicators are closed by the delayed runnables.
                Logger.d("student_article==>>", message);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new NewsReq(limit + "", page + "", keyword)));
    }
}
