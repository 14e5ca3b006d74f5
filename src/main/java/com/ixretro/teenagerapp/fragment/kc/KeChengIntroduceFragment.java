/*
 * Shows a course's introduction page in a WebView, with a grid of its related course records below
 * it, inside one page of an AutoHeightViewPager. All content comes from the course DataBean, taken
 * from the constructor or from the arguments after recreation. No request is made beyond the
 * WebView loading the detail URL. Tapping a grid item opens one of two course detail activities,
 * chosen by teachWay and given the record's id.
 */
package com.ixretro.teenagerapp.fragment.kc;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import butterknife.BindView;

import com.mine.xrecyclerview.ExpandGridView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.adapter.KechengDesGvAdapter;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.KeChengDesBean;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class KeChengIntroduceFragment extends BaseFragment {
    @BindView(R.id.wv_intro)
    WebView wvIntro;
    @BindView(R.id.egv_kc)
    ExpandGridView egvKc;
    private KechengDesGvAdapter adapterKc;
    private List<KeChengDesBean.DataBean.CourseRecordVoListBean> dataKC = new ArrayList<>();
    private int isCollection;
    private CountDownManager count;

    @Override
    protected int contentView() {
        return R.layout.fragment_kecheng_intro;
    }

    private AutoHeightViewPager viewPager;
    private int position;
    private KeChengDesBean.DataBean data;

    /** For the system, which recreates the page from its arguments. */
    public KeChengIntroduceFragment() {
    }

    public KeChengIntroduceFragment(AutoHeightViewPager viewPager, int position, KeChengDesBean.DataBean data) {
        this.viewPager = viewPager;
        this.position = position;
        this.data = data;
    }

    @Override
    protected void initViews(View view) {
        if (viewPager == null) {
            // Recreated by the system: the pager is the host's, the rest is in the arguments.
            viewPager = mContext.findViewById(R.id.vp_data);
            position = getArguments().getInt("position");
            data = (KeChengDesBean.DataBean) getArguments().getSerializable("data");
        }

        viewPager.setObjectForPosition(rootView, position);
        // JavaScript is on and UTF-8 is the default text encoding; overview mode together with a
        // wide viewport fits the page to the view's width.
        wvIntro.getSettings().setJavaScriptEnabled(true);
        wvIntro.getSettings().setDefaultTextEncodingName("utf-8");
        wvIntro.getSettings().setLoadWithOverviewMode(true);
        wvIntro.getSettings().setUseWideViewPort(true);

        // Returning true after loadUrl keeps every link inside this WebView instead of handing it
        // to another app.
        wvIntro.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wvIntro.loadUrl(url);
                return true;
            }
        });

        adapterKc = new KechengDesGvAdapter(mContext, false, R.layout.item_home_kc);
        egvKc.setAdapter(adapterKc);
    }

    @Override
    protected void initEvents() {
        egvKc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps on the empty placeholder item are ignored.
                if (dataKC.get(i).layout_type == -1) {
                    return;
                }
                // teachWay 0 opens KeChengDesWebActivity; any other value opens
                // KeChengDesActivity. Both get the record id under "kc_item_id".
                if (dataKC.get(i).teachWay == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("kc_item_id", dataKC.get(i).id);
                    startActivity(KeChengDesWebActivity.class, false, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("kc_item_id", dataKC.get(i).id);
                    startActivity(KeChengDesActivity.class, false, bundle);
                }
            }
        });
    }


    @Override
    protected void loadDatas() {
        if (data != null) {
            wvIntro.loadUrl(data.androidDetailUrl);
            // A non-empty record list is used directly. Otherwise a single placeholder with
            // layout_type -1 is added, so the grid shows its empty state.
            if (data.courseRecordVoList != null && data.courseRecordVoList.size() > 0) {
                dataKC = data.courseRecordVoList;
            } else {
                KeChengDesBean.DataBean.CourseRecordVoListBean bean = new KeChengDesBean.DataBean.CourseRecordVoListBean();
                bean.layout_type = -1;
                dataKC.add(bean);
            }

            adapterKc.setDatas(dataKC);
        } else {
            // Without course data nothing is loaded into the WebView or the grid; only a message
            // is shown.
            showMsg("没有找到对应的课程详情");
        }
    }

    /**
     * Position and the Serializable DataBean go into the arguments so that initViews can restore
     * them; the pager is found again from the host.
     */
    public static KeChengIntroduceFragment getInstance(AutoHeightViewPager viewPager, int position, KeChengDesBean.DataBean bean) {
        KeChengIntroduceFragment fragment = new KeChengIntroduceFragment(viewPager, position, bean);
        Bundle args = new Bundle();
        args.putString("item", "KeChengIntroduceFragment");
        args.putInt("position", position);
        args.putSerializable("data", bean);
        fragment.setArguments(args);
        return fragment;
    }
}
