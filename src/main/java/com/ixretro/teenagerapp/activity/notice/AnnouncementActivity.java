/*
 * Shows the announcement list and opens a detail screen for a tapped entry. loadDatas requests one
 * page of announcements and puts the rows into the adapter. A tap on a row passes that row's id
 * and detail URL to AnnouncementDesActivity. The datas list is shared by the response callback and
 * the click handler, and initEvents relies on initViews having already created the adapter.
 */
package com.ixretro.teenagerapp.activity.notice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.AnnounceListAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.AnnounceListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.AnnounceListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    private AnnounceListAdapter adapter;
    /**
     * Rows shown by the adapter and read by the click handler; a refresh can point this field at
     * the server's own list, so the adapter must be given the field again afterwards.
     */
    private List<AnnounceListBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * page and limit are sent as strings, so the request built in getList asks for page "1" with
     * "10" rows.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * While true, a response replaces the current rows instead of being appended to them.
     */
    private boolean isRefresh = true;
    private int totalPage = 0;

    @Override
    protected void initViews() {
        setToolBar(toolBar,"公告列表");
        setStatusBar(Color.WHITE);
        adapter = new AnnounceListAdapter(this,datas,R.layout.empty_view,R.layout.item_announce_list);
        rcvData.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view,int position) {
                int postion=position+1;
                // The keys news_item_id and news_href are the ones AnnouncementDesActivity reads
                // in its loadDatas.
                Bundle bundle = new Bundle();
                bundle.putString("news_item_id",datas.get(postion).id);
                bundle.putString("news_href",datas.get(postion).androidDetailUrl);
                startActivity(AnnouncementDesActivity.class,false,bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, int i) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        getList();
    }

    private void getList(){
        // GETs student_announcement with a page/limit request body. Both the success and the
        // failure callbacks dismiss the progress dialog.
        HttpUitls.onGet("student_announcement", new OnResponeListener<AnnounceListBean>() {
            @Override
            public void onSuccess(AnnounceListBean bean) {
                Logger.d("student_announcement==>>", JsonUtil.getJsonFromObj(bean));
                // Code 0 counts as success; any other code only shows the server's msg and leaves
                // the rows as they were.
                if (bean.code==0) {
                    totalPage = bean.data.totalPage;
                    if (bean.data.list != null && bean.data.list.size() > 0) {
                        // On refresh the fetched list replaces the rows; otherwise it is appended,
                        // e.g. 10 current rows plus 10 fetched give 20.
                        if (isRefresh) {
                            datas.clear();
                            datas = bean.data.list;
                        } else {
                            datas.addAll(bean.data.list);
                        }
                    } else {
                        // An empty or null list clears every row and adds one entry with
                        // layout_type -1, so the adapter, built with R.layout.empty_view, still
                        // receives exactly one row.
                        datas.clear();
                        AnnounceListBean.DataBean.ListBean empty = new AnnounceListBean.DataBean.ListBean();
                        empty.layout_type = -1;
                        datas.add(empty);
                    }
                    // Needed after every successful response because datas may now reference a
                    // different list object than the adapter holds.
                    adapter.setDatas(datas);
                } else {
                    showMsg(bean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_announcement==>>", error);
                dismissProgressDialog();
            }
        },RequestFactory.getInstance().getRequest(new AnnounceListReq(page + "",limit + "")));
    }

    @Override
    protected int contentView() {
        return R.layout.activity_announce;
    }
}
