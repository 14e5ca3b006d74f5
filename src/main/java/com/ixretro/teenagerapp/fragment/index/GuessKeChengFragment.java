/*
 * Shows recommended courses for the saved student id in a two-column grid that does not scroll
 * itself, fetched from "student_course_guess" ten at a time. Paging state (page, isRefresh,
 * totalPage) is set by the externally called onRefresh and onLoadMore, and loadDatas replaces or
 * extends the course list and passes it to the adapter. An empty response becomes one placeholder
 * item with layout_type -1. A tap opens a course screen chosen by the item's teachWay, and the
 * root view is registered with an AutoHeightViewPager at the position from the arguments.
 */
package com.ixretro.teenagerapp.fragment.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.adapter.KechengAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.KeChengBean;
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

public class GuessKeChengFragment extends BaseFragment {

    private KechengAdapter adapterKc;
    @BindView(R.id.xrcv_data)
    XRecyclerView xrcvData;
    private int position;
    private AutoHeightViewPager viewPager;
    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;
    private int totalPage = 1;
    /**
     * Pointed at the response list on each refresh, so the click handler and adapter read
     * whichever list was set last.
     */
    private List<KeChengBean.DataBean.ListBean> dataKC = new ArrayList();

    @Override
    protected void initViews(View convertView) {
        // Two columns per row. Vertical scrolling is disabled here, and the widget's own refresh
        // and load-more are turned off below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        xrcvData.setLayoutManager(gridLayoutManager);
        adapterKc = new KechengAdapter(mContext, dataKC, R.layout.empty_view, R.layout.item_home_kc);
        xrcvData.setAdapter(adapterKc);
        xrcvData.setLoadingMoreEnabled(false);
        xrcvData.setPullRefreshEnabled(false);
        adapterKc.setOnItemClickListener(new OnItemClickListener() {
                                             @Override
                                             public void onItemClick(ViewGroup parent, View itemView, int position) {
                                                 // A teachWay of 0 opens KeChengDesWebActivity and
                                                 // any other value opens KeChengDesActivity; both get
                                                 // the course id under "kc_item_id".
                                                 if (dataKC.get(position).teachWay==0) {
                                                     Bundle bundle = new Bundle();
                                                     bundle.putString("kc_item_id", dataKC.get(position).id);
                                                     startActivity(KeChengDesWebActivity.class, false, bundle);
                                                 }else {
                                                     Bundle bundle = new Bundle();
                                                     bundle.putString("kc_item_id", dataKC.get(position).id);
                                                     startActivity(KeChengDesActivity.class, false, bundle);
                                                 }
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
        // The request carries the saved token plus the student id (empty if none is saved), page
        // and limit as strings.
        HttpUitls.onGet("student_course_guess", new OnResponeListener<KeChengBean>() {
            @Override
            public void onSuccess(KeChengBean mData) {
                Logger.d("student_course_guess==>>", JsonUtil.getJsonFromObj(mData));
                if (mData.code == 0) {
                    totalPage = mData.data.totalPage;
                    // The placeholder with layout_type -1 replaces the list even during a
                    // load-more.
                    if (mData.data.list == null || mData.data.list.size() <= 0) {
                        dataKC.clear();
                        KeChengBean.DataBean.ListBean itembean = new KeChengBean.DataBean.ListBean();
                        itembean.layout_type = -1;
                        dataKC.add(itembean);
                    } else {
                        // On refresh the field takes the response list itself. On load-more the
                        // items are appended to the current list, and setDatas then gives that
                        // list to the adapter.
                        if (isRefresh) {
                            dataKC.clear();
                            dataKC = mData.data.list;
                        } else {
                            dataKC.addAll(mData.data.list);
                        }
                    }
                    adapterKc.setDatas(dataKC);
                } else {
                    showMsg(mData.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_course_guess==>>", error);
                // Rolls back only on a transport failure, so the next load-more asks for the same
                // page; a non-zero code keeps the page.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new StudentIdListReq(SharePrefsUtil.getInstance().getString("studentid", ""), "" + page, "" + limit)));
    }


    /**
     * Stores the pager position under "position"; getDatas reads it back.
     */
    public static GuessKeChengFragment getInstance(int position) {

        GuessKeChengFragment fragment = new GuessKeChengFragment();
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

    @Override
    public void setViewPage(AutoHeightViewPager view_page) {
        viewPager = view_page;
        viewPager.setObjectForPosition(rootView, position);
    }

    /**
     * Fetches only while page < totalPage. Example: with totalPage 3, calls from page 1 and page 2
     * fetch pages 2 and 3, and any later call only sets isRefresh to false.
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
