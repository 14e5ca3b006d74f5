/*
 * Base for screens that show a paged record list for an id. Pull-to-refresh resets currentPage to
 * 1, and load-more advances it. Both then call getRecordList, which each subclass implements with
 * its own request that reads currentPage. startActivity launches a subclass with the id in the
 * Intent extra "id".
 */
package com.ixretro.teenagerapp.activity.match.base;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;

public abstract class BaseRecordHistoryActivity extends BaseAppCompatActivity {
    protected String id;
    /**
     * Page to request next. It starts at 1, and only the refresh and load-more handlers below
     * change it.
     */
    protected int currentPage = 1;

    protected abstract RecyclerView getRecyclerView();

    protected abstract SmartRefreshLayout getRefreshLayout();

    @Override
    protected void initEvents() {
        getRefreshLayout().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request so that getRecordList reads the page
                // to load; the first load-more turns 1 into 2.
                currentPage++;
                getRecordList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getRecordList();
            }
        });
    }

    /**
     * The concrete class to open is passed in, and the id goes under the extra key "id".
     */
    public static <T extends BaseRecordHistoryActivity> void startActivity(Context context, String id, Class<T> clazz) {
        context.startActivity(new Intent(context, clazz).putExtra("id", id));
    }

    /**
     * 这里请求的网络不同，需要加以区分
     */
    protected abstract void getRecordList();
}
