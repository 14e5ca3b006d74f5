/*
 * Shows a paged news list with pull-to-refresh and load-more. The refresh layout's callbacks set
 * the page number and the isRefresh flag, then call loadDatas, which sends a GET for
 * "student_article" with the stored token and a NewsReq built from limit and page. The success
 * callback stores totalPage, then either replaces the list (refresh) or appends to it (load more)
 * and hands the result to the adapter. Tapping an item opens NewsWebActivity with the item's id
 * and detail URL in a Bundle. The response handler reads isRefresh when the reply arrives, not
 * when the request was sent.
 */
package com.ixretro.teenagerapp.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.NewsListAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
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

/**
 * 新闻资讯
 */
public class MoreNewsListActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;

    private NewsListAdapter adapterNews;
    /**
     * Backing list handed to the adapter; a refresh with items replaces this reference with the
     * list from the response rather than refilling it.
     */
    private List<NewsBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1; reset to 1 on refresh and raised by one
     * per load-more.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Chooses replace (true) or append (false) in the response handler; it starts true so the
     * first load replaces.
     */
    private boolean isRefresh = true;
    /**
     * Page count from the last code-0 reply; it is 0 until then, so a load-more before any reply
     * meets page >= totalPage and requests nothing.
     */
    private int totalPage = 0;

    @Override
    protected int contentView() {
        return R.layout.activity_news_lsit;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "资讯列表");
        setStatusBar(-1);

        adapterNews = new NewsListAdapter(this, datas, R.layout.empty_view, R.layout.item_news);
        rcvData.setAdapter(adapterNews);

        srflData.setRefreshHeader(new MaterialHeader(this));
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: with totalPage 3, load-more fetches pages 2 and 3, and the next
                // load-more finds 3 >= 3 and marks no more data without a request.
                if (page >= totalPage) {
                    srflData.setNoMoreData(true);
                } else {
                    ++page;
                    loadDatas(null);
                }
                // The footer closes after a fixed 1000 ms, whether or not the request has
                // answered; onRefresh closes the header the same way.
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
                loadDatas(null);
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
    protected void initEvents() {
        adapterNews.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, int position) {
                int pos = position + 1;
                Bundle bundle = new Bundle();
                // The keys news_item_id and news_href are the ones NewsWebActivity.loadDatas reads
                // back.
                bundle.putString("news_item_id", datas.get(pos).id);
                bundle.putString("news_href", datas.get(pos).androidDetailUrl);
                startActivity(NewsWebActivity.class, false, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, int position) {
                return false;
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        showProgressDialog();
        // The request carries limit and page as strings, e.g. "10" and "2" for the second page.
        HttpUitls.onGet("student_article", new OnResponeListener<NewsBean>() {
            @Override
            public void onSuccess(NewsBean bean) {
                Logger.d("student_article==>>", JsonUtil.getJsonFromObj(bean));
                // Code 0 counts as success; any other code shows bean.msg and leaves the list as
                // it was.
                if (bean.code == 0) {
                    totalPage = bean.data.totalPage;
                    if (bean.data.list != null && bean.data.list.size() > 0) {
                        if (isRefresh) {
                            datas.clear();
                            datas = bean.data.list;
                        } else {
                            datas.addAll(bean.data.list);
                        }
                    } else if (isRefresh) {
                        // A refresh that returns no items clears the list and adds one item with
                        // layout_type -1, and the adapter was built with R.layout.empty_view
                        // besides item_news; an empty load-more changes nothing.
                        datas.clear();
                        NewsBean.DataBean.ListBean emptyBean = new NewsBean.DataBean.ListBean();
                        emptyBean.layout_type = -1;
                        datas.add(emptyBean);
                    }
                    // Runs on every code-0 reply, so the adapter always receives the current list
                    // reference, including one replaced during a refresh.
                    adapterNews.setDatas(datas);
                } else {
                    showMsg(bean.msg);
                }
                // The dialog from showProgressDialog is dismissed on both the success and the
                // failure path.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                // Failures are only logged; page was already raised by onLoadMore, so the next
                // load-more asks for the page after the failed one.
                Logger.d("student_article==>>", msg);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new NewsReq(limit + "", page + "")));
    }
}
