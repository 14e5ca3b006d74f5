/*
 * Shows one page of match entries for an id inside an AutoHeightViewPager, fetched from the
 * student_lecturer_match endpoint by page and limit. getInstance keeps the pager, position and id
 * in fields and also writes them to the arguments. initViews resolves them, hands the root view
 * and position to the pager, and sets up a list that does not scroll itself. onRefresh and
 * onLoadMore set isRefresh and page before loadDatas, whose callback replaces or extends dataSs
 * and hands it to the adapter. Tapping an item opens IndexMatchDetailActivity with that item's id
 * and matchType.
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
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.adapter.HomeMatchDetailAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.MatchListBean;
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

public class KeChengSaiShiFagment extends BaseFragment {

    /**
     * Backs the adapter. On refresh this reference is swapped for the response's own list, so
     * later appends go into that list and not the original ArrayList.
     */
    private List<MatchListBean.DataBean.ListBean> dataSs = new ArrayList<>();

    @BindView(R.id.rcv_data)
    RecyclerView xrcvData;
    private HomeMatchDetailAdapter adapterSs;
    /**
     * 1-based page number sent with the next request. Only onRefresh, onLoadMore and the failure
     * path change it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Read in the callback to decide whether the response replaces or extends the list, and
     * whether a failure steps page back.
     */
    private boolean isRefresh = true;
    /**
     * Taken from each code 0 response. It caps onLoadMore; the initial 1 allows no load more
     * before the first response.
     */
    private int totalPage = 1;
    private AutoHeightViewPager viewPager;
    private int position;
    private String id;

    /** For the system, which recreates the page from its arguments. */
    public KeChengSaiShiFagment() {
    }

    /**
     * viewPager, position and id are held in fields; getInstance also keeps position and id in
     * the arguments, for a page the system recreates.
     */
    public KeChengSaiShiFagment(AutoHeightViewPager viewPager, int position, String id) {
        this.viewPager = viewPager;
        this.position = position;
        this.id = id;
    }

    public  static  KeChengSaiShiFagment  getInstance(AutoHeightViewPager viewPager, int position, String id){
       Bundle  bundle=new Bundle();
        KeChengSaiShiFagment  jigouDetailfragment=new KeChengSaiShiFagment(viewPager,position,id);
        bundle.putString("item","KeChengCatalogFragment");
        bundle.putInt("position", position);
        bundle.putString("id", id);
        jigouDetailfragment.setArguments(bundle);
        return  jigouDetailfragment;
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_kc_activity;
    }

    @Override
    protected void initViews(View rootView) {
        if (viewPager == null) {
            // Recreated by the system: the pager is the host's, the rest is in the arguments.
            viewPager = mContext.findViewById(R.id.vp_data);
            position = getArguments().getInt("position");
            id = getArguments().getString("id");
        }
        // Needs viewPager resolved by the branch above; for a system-recreated page the field is
        // still null until that lookup.
        viewPager.setObjectForPosition(this.rootView,position);
        adapterSs = new HomeMatchDetailAdapter();
        adapterSs.setNewInstance(dataSs);

        // canScrollVertically returns false, so the list never scrolls vertically on its own and
        // leaves vertical drags to its container.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        xrcvData.setLayoutManager(linearLayoutManager);
        xrcvData.setAdapter(adapterSs);

    }

    @Override
    protected void initEvents() {

        adapterSs.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's data, which after a load is the same list as
                // dataSs.
                startActivity(new Intent(getContext(), IndexMatchDetailActivity.class)
                        .putExtra("id", adapterSs.getData().get(position).id)
                        .putExtra("type", adapterSs.getData().get(position).matchType)
                );
            }
        });
    }

    @Override
    protected void loadDatas() {
        // After the listener come the stored token, the id and a body built from the current page
        // and limit. page must already be set, as onRefresh and onLoadMore do.
        HttpUitls.onGet("student_lecturer_match", new OnResponeListener<MatchListBean>() {
            @Override
            public void onSuccess(MatchListBean data) {

                Logger.d("student_lecturer_match==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    // Updated on every code 0 response, including one with an empty list.
                    totalPage = data.data.totalPage;
                    if (data.data.list != null && data.data.list.size() > 0) {


                        // Example: a refresh returning 10 items makes dataSs that list. A load
                        // more for page 2 returning 4 items appends them, giving 14.
                        if(isRefresh){
                            dataSs.clear();
                            dataSs = data.data.list;
                        }else{
                            dataSs.addAll(data.data.list);
                        }
                        // Called on both paths, so the adapter also gets the new list reference
                        // after a refresh swaps it.
                        adapterSs.setNewInstance(dataSs);
                    } else {
                        // On refresh, a null or empty page clears the list and shows the empty
                        // view. During load more the loaded list is kept.
                        if (isRefresh) {
                            dataSs.clear();

                            adapterSs.setEmptyView(View.inflate(getContext(), R.layout.empty_view_teacher,null));
                        }

                    }
                } else {
                    // A non-zero code only shows the message. page is not stepped back here,
                    // unlike in onFailed.
                    showMsg(data.msg);
                }
            }

            @Override
            public void onFailed(String e) {
                Logger.d("student_lecturer_match==>>", e);
                // Only a load more moved page forward, so only then is it stepped back and the
                // next load more asks for the same page again.
                if (!isRefresh) {
                    page--;
                }
            }
        }, SharePrefsUtil.getInstance().getString("token")
                ,id
                , RequestFactory.getInstance().getRequest(new PageLimitReq(page + "", limit + "")));

    }



    @Override
    public  void  onRefresh() {
        isRefresh = true;
        page = 1;
        loadDatas();
    }


    @Override
    public  void  onLoadMore() {
        isRefresh = false;
        // With page 1 and totalPage 3, two calls fetch pages 2 and 3 and a third sends nothing.
        // isRefresh becomes false even when no request goes out.
        if (page < totalPage) {
            page++;
            loadDatas();
        }
    }


}
