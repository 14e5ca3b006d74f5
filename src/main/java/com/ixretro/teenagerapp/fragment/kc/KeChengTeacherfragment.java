/*
 * Shows a page of course entries for one id, in a two-column grid inside an AutoHeightViewPager,
 * fetched from the student_lecturer_course endpoint by page and limit. getInstance and initViews
 * resolve the pager, position and id the same way as the match page. initViews builds the adapter
 * and initEvents attaches it. onRefresh and onLoadMore set isRefresh and page before loadDatas. On
 * refresh, the callback replaces dataKC, or reduces it to one placeholder entry when the page is
 * empty. On load more it appends, and then it passes the list to the adapter. Tapping an item
 * opens KeChengDesWebActivity with that entry's id.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.adapter.KechengTeacherAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.KeChengBean;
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

public class KeChengTeacherfragment extends BaseFragment implements OnItemClickListener {

    /**
     * Backs the adapter through setDatas. A refresh swaps in the response's list, and an empty
     * refresh leaves only the layout_type -1 placeholder.
     */
    private List<KeChengBean.DataBean.ListBean> dataKC = new ArrayList<>();

    @BindView(R.id.rcv_data)
    RecyclerView xrcvData;
    private KechengTeacherAdapter adapterKc;
    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;
    /**
     * Updated from each code 0 response. With the initial 1, onLoadMore sends nothing until a
     * response reports more pages.
     */
    private int totalPage = 1;

    private AutoHeightViewPager viewPager;
    private int position;
    private String id;

    /** For the system, which recreates the page from its arguments. */
    public KeChengTeacherfragment() {
    }

    /**
     * viewPager, position and id are held in fields; getInstance also keeps position and id in
     * the arguments, for a page the system recreates.
     */
    public KeChengTeacherfragment(AutoHeightViewPager viewPager, int position, String id) {
        this.viewPager = viewPager;
        this.position = position;
        this.id = id;
    }

    public  static  KeChengTeacherfragment  getInstance(AutoHeightViewPager viewPager, int position, String id){
        Bundle  bundle=new Bundle();
        KeChengTeacherfragment  jigouDetailfragment=new KeChengTeacherfragment(viewPager,position,id);
        bundle.putString("item","KeChengCatalogFragment");
        bundle.putInt("position", position);
        bundle.putString("id", id);
        jigouDetailfragment.setArguments(bundle);
        return  jigouDetailfragment;
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_kc_teacher;
    }

    @Override
    protected void initViews(View rootView) {
        if (viewPager == null) {
            // Recreated by the system: the pager is the host's, the rest is in the arguments.
            viewPager = mContext.findViewById(R.id.vp_data);
            position = getArguments().getInt("position");
            id = getArguments().getString("id");
        }
        // Needs viewPager resolved by the branch above, since a system-recreated page has no pager
        // in its field.
        viewPager.setObjectForPosition(this.rootView,position);
        // Two columns. Vertical scrolling is off, so the grid leaves vertical drags to its
        // container.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        xrcvData.setLayoutManager(linearLayoutManager);
        // Built with dataKC, the empty-view layout and the item layout. The callback later hands
        // over the current list through setDatas.
        adapterKc = new KechengTeacherAdapter(mContext, dataKC, R.layout.empty_view_teacher, R.layout.item_home_kc);
    }

    @Override
    protected void initEvents() {
        // adapterKc is created in initViews, so this needs initViews to have run first.
        xrcvData.setAdapter(adapterKc);
        adapterKc.setOnItemClickListener(this);

    }

    @Override
    protected void loadDatas() {
        // After the listener come the token, the id and a body built from the current page and
        // limit, so page must be set before the call.
        HttpUitls.onGet("student_lecturer_course", new OnResponeListener<KeChengBean>() {
            @Override
            public void onSuccess(KeChengBean data) {

                Logger.d("student_lecturer_course==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    // Updated on every code 0 response, including one with an empty list.
                    totalPage = data.data.totalPage;
                    if (data.data.list != null && data.data.list.size() > 0) {


                        // Example: refresh with 10 items makes dataKC that list. A load more for
                        // page 2 with 4 items appends them for 14.
                        if(isRefresh){
                            dataKC.clear();
                            dataKC = data.data.list;
                        }else{
                            dataKC.addAll(data.data.list);
                        }
                    } else {
                        // On refresh, a null or empty page leaves only the placeholder entry.
                        // During load more the loaded list is kept.
                        if (isRefresh) {
                            // Clearing first means the placeholder is the only entry, whatever the
                            // refresh replaced.
                            dataKC.clear();
                            //空数据占位，layout_type =-1
                            KeChengBean.DataBean.ListBean listBean = new KeChengBean.DataBean.ListBean();
                            listBean.layout_type = -1;
                            dataKC.add(listBean);
                        }
                    }
                    // Runs on every code 0 response, including an empty load more, so the adapter
                    // always gets the current list.
                    adapterKc.setDatas(dataKC);
                } else {
                    // Unlike the match page, a non-zero code also steps page back during load
                    // more, so the same page is asked for next time.
                    if (!isRefresh) {
                        page--;
                    }
                    showMsg(data.msg);
                }
            }

            @Override
            public void onFailed(String e) {
                Logger.d("student_lecturer_course==>>", e);
                // Only load more moved page forward, so only then is it undone.
                if (!isRefresh) {
                    page--;
                }
            }
        }, SharePrefsUtil.getInstance().getString("token")
                ,id
                , RequestFactory.getInstance().getRequest(new PageLimitReq(page + "", limit + "")));


    }




    @Override
    public void onLoadMore() {
        isRefresh = false;
        // page < totalPage gates the request: page 2 of 2 sends nothing. isRefresh is still set
        // false.
        if (page < totalPage) {
            page++;
            loadDatas();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and marks the response to replace the list, not extend it.
        isRefresh = true;
        page = 1;
        loadDatas();
    }

    @Override
    public void onItemClick(ViewGroup parent, View v, int position) {
        Bundle bundle = new Bundle();
        // The adapter position is shifted by one before indexing dataKC, so position 0 reads the
        // entry at index 1.
        bundle.putString("kc_item_id", dataKC.get(position + 1).id);
        startActivity(KeChengDesWebActivity.class, false, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View v, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
