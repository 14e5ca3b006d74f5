/*
 * Paged list of the student's notices with pull-to-refresh and load-more. A refresh resets page to
 * 1 and a load-more raises it; both then call getMessageList. Its asynchronous callback replaces
 * the rows for page 1, appends them for later pages and turns on no-more-data once page reaches
 * totalPage. page is shared between the gesture handlers and the callback, and it is rolled back
 * on both a server error and a network failure.
 */
package com.ixretro.teenagerapp.activity.mine.message;

import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.MessageListAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.NoticeListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

/**
 * 我的消息列表
 */
public class MessageListActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.srl_message_list)
    SmartRefreshLayout srlMessageList;

    private MessageListAdapter mAdapter;
    //页码
    private int page = 1;

    @Override
    protected void initViews() {
        setToolBar(toolBar, getString(R.string.message));
        setStatusBar(Color.WHITE);

        mAdapter = new MessageListAdapter();
        rvMessageList.setAdapter(mAdapter);

        // With no rows, the adapter shows the empty_view layout instead.
        mAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void loadDatas(Intent intent) {
        getMessageList();
    }

    @Override
    protected void initEvents() {
        srlMessageList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getMessageList asks for the next page; both error
                // paths lower it again.
                page++;
                getMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMessageList();
            }
        });
    }

    /**
     * 获取消息列表
     */
    private void getMessageList(){
        // The progress dialog appears only for first-page requests; load-more relies on the
        // refresh layout's own footer, while both callbacks dismiss the dialog either way.
        if (page == 1){
            showProgressDialog();
        }

        // The request carries the stored token and a StudentIdListReq made from the stored student
        // id, the page as a string and a page size of "10", captured when the method is called.
        HttpUitls.onGet("get_notice_list",
                new OnResponeListener<NoticeListBean>(){

                    @Override
                    public void onSuccess(NoticeListBean bean) {
                        Logger.d("get_notice_list==>>", JsonUtil.getJsonFromObj(bean));
                        dismissProgressDialog();
                        // Both finish calls are made because one callback serves refresh and
                        // load-more and does not know which one started it.
                        srlMessageList.finishRefresh();
                        srlMessageList.finishLoadMore();

                        if (bean.code == 0){
                            // With totalPage 2, page 1 replaces the rows, one load-more appends
                            // page 2, and 2 >= 2 turns on no-more-data.
                            if (page == 1){
                                mAdapter.setNewInstance(bean.data.list);
                            }else{
                                mAdapter.addData(bean.data.list);
                            }

                            if (page >= bean.data.totalPage){
                                srlMessageList.setNoMoreData(true);
                            }
                        }else {
                            showMsg(bean.msg);
                            // A server error on load-more rolls page back so the next load-more
                            // retries the same page; page 1 is never lowered.
                            if (page > 1) page--;
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("get_notice_list==>>", msg);
                        // A network failure rolls page back in the same way before both refresh
                        // indicators are stopped.
                        if (page > 1) page--;
                        dismissProgressDialog();
                        srlMessageList.finishRefresh();
                        srlMessageList.finishLoadMore();
                    }
                }, SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new StudentIdListReq(SharePrefsUtil.getInstance().getString("studentid", ""), String.valueOf(page), "10"))
                );
    }

    @Override
    protected int contentView() {
        return R.layout.activity_message_list;
    }
}
