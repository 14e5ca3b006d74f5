/*
 * Lists courses in a two-column grid inside a SmartRefreshLayout, fetched from the student_course
 * endpoint with filters, sort, page and limit. Filters come from the arguments that getInstance
 * writes and getDatas reads, or from setFilterData. The stored index_gongid and index_citycode
 * values are read on each load. Pull-to-refresh, pull-up load more, a ChangeCityEventBus event and
 * refresh() all lead to loadDatas after setting isRefresh and page. The callback replaces or
 * extends dataKC. On an empty page it swaps the grid for a no-data text. A tap opens one of two
 * course detail screens, chosen by the entry's teachWay.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.adapter.KechengAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.KeChengBean;
import com.ixretro.teenagerapp.entity.eventbus.ChangeCityEventBus;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.KeChengListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KeChengTjfragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;

    private KechengAdapter adapterKc;
    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = true;
    /**
     * Starts at 0, so a load more before the first response sees page 1 >= 0 and only marks no
     * more data.
     */
    private int totalPage = 0;
    private String lecturerId;//讲师关注传参
    private String teachWay;//授课方式
    private String keyword;//搜索关键词
    private String postCode;//分享传递邮编
    private String categoryId;//瓷片分类
    private String childrenPalaceId;//接收筛选宫

    private int sort;//排序

    /**
     * Backs the adapter through setDatas. A refresh swaps in the response's list, and an empty
     * response reduces it to one placeholder entry.
     */
    private List<KeChengBean.DataBean.ListBean> dataKC = new ArrayList<>();


    @Override
    protected int contentView() {
        // Registration happens when the layout id is asked for. The check keeps a repeated call
        // from registering twice, and onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_kc_tj;
    }

    /**
     * The keys written here must match those read in getDatas. sort goes in as an int and is sent
     * as its decimal string.
     */
    public static KeChengTjfragment getInstance(String teachWay, String keyword, String childrenPalaceId, String postCode, String categoryId, int sort) {
        KeChengTjfragment tjfragment = new KeChengTjfragment();
        Bundle bundle = new Bundle();
        bundle.putString("teachWay", teachWay);
        bundle.putString("keyword", keyword);
        bundle.putString("postCode", postCode);
        bundle.putString("categoryId", categoryId);
        bundle.putString("childrenPalaceId", childrenPalaceId);
        bundle.putInt("sort", sort);
        tjfragment.setArguments(bundle);
        return tjfragment;
    }

    @Override
    protected void initViews(View rootView) {

        srflData.setRefreshHeader(new MaterialHeader(mContext));
        srflData.setDragRate(0.9f);
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // With totalPage 3 and page 3, the footer is set to no more data and nothing is
                // fetched. With page 2 it fetches page 3.
                if (page >= totalPage) {
                    //下拉加载没有更多
                    srflData.setNoMoreData(true);
                } else {
                    page++;
                    loadDatas();
                }
                // The footer closes after a fixed 1000 ms whether or not the response has come
                // back, since the callback itself never finishes the load.
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 plus isRefresh true makes the response replace the list.
                isRefresh = true;
                page = 1;
                loadDatas();
                // Like load more, the header closes after 1000 ms, independent of the request.
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishRefresh();
                    }
                }, 1000);
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rcvData.setLayoutManager(manager);
        // Built with dataKC, the empty-view layout and the item layout. The callback hands over
        // the current list later.
        adapterKc = new KechengAdapter(mContext, dataKC, R.layout.empty_view, R.layout.item_home_kc);

    }

    @Override
    protected void initEvents() {
        // adapterKc comes from initViews, so this needs initViews to have run first.
        rcvData.setAdapter(adapterKc);
        adapterKc.setOnItemClickListener(this);

    }

    @Override
    protected void getDatas(Bundle bundle) {

        // A null bundle leaves every filter at its current value, which is null or 0 at first.
        if (bundle != null) {
            teachWay = bundle.getString("teachWay");
            keyword = bundle.getString("keyword");
            categoryId = bundle.getString("categoryId");
            childrenPalaceId = bundle.getString("childrenPalaceId");
            postCode = bundle.getString("postCode");
            sort = bundle.getInt("sort");
        }
    }

    @Override
    protected void loadDatas() {
        // Read on every load, so a value stored before a city change event reaches the reload that
        // event triggers.
        String gongId = SharePrefsUtil.getInstance().getString("index_gongid");
        String cityCode = SharePrefsUtil.getInstance().getString("index_citycode");
        HttpUitls.onGet("student_course", new OnResponeListener<KeChengBean>() {
            @Override
            public void onSuccess(KeChengBean data) {

                Logger.d("student_course==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {

                    // Updated on every code 0 response, including an empty one, and checked by
                    // load more.
                    totalPage = data.data.totalPage;
                    if (data.data.list != null && data.data.list.size() > 0) {
                        tvNodata.setVisibility(View.GONE);
                        rcvData.setVisibility(View.VISIBLE);
                        // Example: refresh with 10 items makes dataKC that list. Load more for
                        // page 2 with 4 items appends for 14.
                        if (isRefresh) {
                            dataKC.clear();
                            dataKC = data.data.list;
                        } else {
                            dataKC.addAll(data.data.list);
                        }
                    } else {
                        // The empty case applies to load more as well: the grid is hidden, the
                        // no-data text is shown, and the list shrinks to the placeholder.
                        tvNodata.setVisibility(View.VISIBLE);
                        rcvData.setVisibility(View.GONE);
                        dataKC.clear();
                        //空数据占位，layout_type =-1
                        KeChengBean.DataBean.ListBean listBean = new KeChengBean.DataBean.ListBean();
                        listBean.layout_type = -1;
                        dataKC.add(listBean);
                    }
                    // Runs for both branches, so the adapter gets either the loaded list or the
                    // lone placeholder.
                    adapterKc.setDatas(dataKC);
                } else {
                    // A non-zero code leaves page as it is.
                    showMsg(data.msg);
                }
            }

            @Override
            public void onFailed(String e) {
                Logger.d("student_course==>>", e);
                // Steps back any page above 1. A failed load more at page 3 sets page to 2, so the
                // next load more asks for page 3 again. Refresh is at 1 and stays there.
                if (page > 1) {
                    page--;
                }
            }
        }
                , RequestFactory.getInstance().getRequest(new KeChengListReq(
                        lecturerId
                        , teachWay
                        , keyword
                        , gongId
                        , cityCode
                        , categoryId
                        , (sort + "")
                        , (page + "")
                        , (limit + "")
                )));
    }

    @Override
    public void onItemClick(ViewGroup parent, View v, int position) {
        Bundle bundle = new Bundle();
        // Example: adapter position 0 reads dataKC index 1.
        int index = position + 1;
        bundle.putString("kc_item_id", dataKC.get(index).id);
        // teachWay 0 opens KeChengDesWebActivity; any other value opens KeChengDesActivity.
        if (dataKC.get(index).teachWay == 0) {
            startActivity(KeChengDesWebActivity.class, false, bundle);
        } else {
            startActivity(KeChengDesActivity.class, false, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View v, int position) {
        return false;
    }

    /**
     * Called for each ChangeCityEventBus posted on the default bus while registered, between
     * contentView and onDestroyView.
     */
    @Subscribe
    public void messageEventBus(ChangeCityEventBus bus) {
        // Reloads from page 1 and replaces the current list.
        isRefresh = true;
        page = 1;
        loadDatas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded registration in contentView, so no events arrive after the view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only stores the filters. Nothing reloads until a refresh, load more, city change or
     * refresh() calls loadDatas.
     */
    public void setFilterData(String lecturerId, String teachWay, String categoryId) {
        this.categoryId = categoryId;
        this.lecturerId = lecturerId;
        this.teachWay = teachWay;
    }


    public void refresh() {
        page = 1;
        // autoRefresh shows the header and fires the onRefresh listener above, which sets
        // isRefresh and page again and loads.
        srflData.autoRefresh();
    }


}
