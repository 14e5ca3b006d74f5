/*
 * Shows recommended activities for the saved student id, fetched from "student_activity_guess" ten
 * at a time, in a list that does not scroll itself. Paging is driven from outside through
 * onRefresh and onLoadMore, which set isRefresh and page before calling loadDatas; totalPage from
 * the last response limits load-more. An empty response is replaced by a single placeholder item
 * with layout_type -1. The fragment registers its root view with an AutoHeightViewPager at the
 * position passed to getInstance.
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
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;
import com.ixretro.teenagerapp.adapter.ActivityAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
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

public class GuessHdFragment extends BaseFragment {

    private ActivityAdapter adapterHd;
    @BindView(R.id.xrcv_data)
    XRecyclerView xrcvData;
    /**
     * Slot in the host pager, set from the "position" argument and used in setViewPage.
     */
    private int position;
    private AutoHeightViewPager viewPager;
    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;
    private int totalPage = 1;
    /**
     * Replaced by the response list on a refresh, so it doesn't always point at the list created
     * here.
     */
    private List<HomeActivityBean.DataBean.ListBean> dataKC = new ArrayList();

    @Override
    protected void initViews(View convertView) {
        // Vertical scrolling is turned off in the layout manager, and the widget's own
        // pull-refresh and load-more are turned off below, so paging comes only through onRefresh
        // and onLoadMore.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        xrcvData.setLayoutManager(layoutManager);
        adapterHd = new ActivityAdapter(mContext, dataKC, R.layout.empty_view, R.layout.item_home_activity_detail);
        xrcvData.setAdapter(adapterHd);
        xrcvData.setLoadingMoreEnabled(false);
        xrcvData.setPullRefreshEnabled(false);
        adapterHd.setOnItemClickListener(new OnItemClickListener() {
                                             @Override
                                             public void onItemClick(ViewGroup parent, View itemView, int position) {
                                                 startActivity(new Intent(getContext(), IndexActivityDetailActivity.class).putExtra("type", 2).putExtra("id", dataKC.get(position).id));
                                             }

                                             @Override
                                             public boolean onItemLongClick(ViewGroup parent, View itemView, int position) {
                                                 return false;
                                             }
                                         }

        );
    }

    @Override
    protected void loadDatas() {
        // Sends the saved token and a StudentIdListReq built from the student id (empty string if
        // none is stored), the current page and the limit.
        HttpUitls.onGet("student_activity_guess", new OnResponeListener<HomeActivityBean>() {
            @Override
            public void onSuccess(HomeActivityBean mData) {
                Logger.d("student_activity_guess==>>", JsonUtil.getJsonFromObj(mData));
                if (mData.code == 0) {
                    // Stored so onLoadMore can stop once page reaches it.
                    totalPage = mData.data.totalPage;
                    // On refresh and load-more alike, an empty page clears the list and leaves one
                    // placeholder item with layout_type -1.
                    if (mData.data.list == null || mData.data.list.size() <= 0) {
                        dataKC.clear();
                        HomeActivityBean.DataBean.ListBean itembean = new HomeActivityBean.DataBean.ListBean();
                        itembean.layout_type = -1;
                        dataKC.add(itembean);
                    } else {
                        // On refresh, dataKC is pointed at the response list, after clearing the
                        // old one. On load-more the new items are appended to whatever list dataKC
                        // holds; setDatas then hands that list to the adapter.
                        if (isRefresh) {
                            dataKC.clear();
                            dataKC = mData.data.list;
                        } else {
                            dataKC.addAll(mData.data.list);
                        }
                    }
                    adapterHd.setDatas(dataKC);
                } else {
                    showMsg(mData.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_activity_guess==>>", error);
                // Only a transport failure rolls page back; a non-zero response code keeps the
                // incremented page.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new StudentIdListReq(SharePrefsUtil.getInstance().getString("studentid", ""), "" + page, "" + limit)));
    }


    /**
     * Puts the pager position under "position" in the arguments; getDatas reads it back.
     */
    public static GuessHdFragment getInstance(int position) {

        GuessHdFragment fragment = new GuessHdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_guess_kc;
    }

    @Override
    protected void getDatas(Bundle bundle) {
        if (bundle != null) {
            position = bundle.getInt("position");
        }
    }

    /**
     * Ties the root view to this fragment's pager position.
     */
    @Override
    public void setViewPage(AutoHeightViewPager view_page) {
        viewPager = view_page;
        viewPager.setObjectForPosition(rootView, position);
    }

    /**
     * Sets isRefresh to false even when no request is sent. Example: page 2 with totalPage 2
     * fetches nothing, while page 1 with totalPage 2 fetches page 2.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (page < totalPage) {
            page++;
            loadDatas();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        loadDatas();
    }
}
