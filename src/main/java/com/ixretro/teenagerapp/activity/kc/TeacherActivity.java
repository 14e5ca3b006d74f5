/*
 * Loads one teacher and builds the tabbed page from the answer. loadDatas reads the teacher id and
 * calls getTeacher. Its success path fills the header views and only then creates the four pages,
 * the adapter and the tab strip, so the pager is empty until that response arrives. The
 * page-change listener keeps current in step with the visible tab, and the load-more callback uses
 * it to send the gesture to that page's fragment.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.vp.KeChengVpAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.TeacherBean;
import com.ixretro.teenagerapp.fragment.kc.KeChengActivityFagment;
import com.ixretro.teenagerapp.fragment.kc.KeChengSaiShiFagment;
import com.ixretro.teenagerapp.fragment.kc.KeChengTeacherfragment;
import com.ixretro.teenagerapp.fragment.kc.TeacherEvaluateFragment;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher page (extra "TEACHER_item_id"): the profile from "student_lecturer", then tabs with the
 * teacher's courses, activities, matches and reviews. As on the course detail screens, load-more
 * at the bottom is handed to the page on show.
 */
public class TeacherActivity extends BaseAppCompatActivity {

    private ImageView civHeader;
    private TextView tvName;
    private TextView tvNb;
    private TextView tvInro;
    private SlidingTabLayout stbNav;
    private AutoHeightViewPager vpData;
    private SmartRefreshLayout srflData;
    /**
     * Filled in tab order by getTeacher and handed to the pager adapter; current indexes into it.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private String id;
    /**
     * Index of the shown page, 0 at start; only onPageSelected updates it.
     */
    private int current;

    @Override
    protected int contentView() {
        return R.layout.activity_teacher;
    }

    @Override
    protected void initViews() {
        civHeader = findViewById(R.id.civ_header);
        tvName = findViewById(R.id.tv_name);
        tvNb = findViewById(R.id.tv_nb);
        tvInro = findViewById(R.id.tv_inro);
        stbNav = findViewById(R.id.stb_nav);
        vpData = findViewById(R.id.vp_data);
        srflData = findViewById(R.id.srfl_data);
        // Only load-more is used; the onRefresh callback below is left empty.
        srflData.setEnableRefresh(false);
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initEvents() {
        vpData.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page has its own height.
                vpData.resetHeight(position);
                current = position;
            }
        });
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Guards the index because fragments stays empty until the teacher answer arrives,
                // so a load-more before that forwards nothing.
                if (current < fragments.size()) {
                    fragments.get(current).onLoadMore();
                }
                // The footer is closed after a fixed 1000 ms, whether or not the page's own
                // request has finished.
                srflData.postDelayed(() -> srflData.finishLoadMore(), 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras nothing is requested, and the screen shows only its layout.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        id = intent.getExtras().getString("TEACHER_item_id");
        getTeacher();
    }

    /**
     * Sends the token, the teacher id and a PublicReqBean body. The progress dialog is dismissed
     * on both success and failure.
     */
    private void getTeacher() {
        showProgressDialog();
        HttpUitls.onGet("student_lecturer", new OnResponeListener<TeacherBean>() {
            @Override
            public void onSuccess(TeacherBean bean) {
                Logger.d("student_lecturer==>>", JsonUtil.getJsonFromObj(bean));
                // A null data block counts as a failure and shows the server's message.
                if (bean.code == 0 && bean.data != null) {
                    Glide.with(context)
                            .load(bean.data.headImage)
                            .error(R.drawable.icon_header_default)
                            .into(civHeader);
                    tvName.setText(bean.data.lecturerName);
                    tvNb.setText(bean.data.labels);
                    tvInro.setText(bean.data.description);
                    // Fills a missing id from the extra, so the evaluate page, which receives the
                    // whole bean, still has the teacher id.
                    if (bean.data.id == null) {
                        bean.data.id = id;
                    }
                    String[] titles = {"课程", "活动", "赛事", "评价"};
                    // Each page gets the pager and its own index, and that same index is its
                    // position in fragments; the order here must match titles.
                    fragments.add(instantiateFragment(vpData, 0, KeChengTeacherfragment.getInstance(vpData, 0, id)));
                    fragments.add(instantiateFragment(vpData, 1, KeChengActivityFagment.getInstance(vpData, 1, id)));
                    fragments.add(instantiateFragment(vpData, 2, KeChengSaiShiFagment.getInstance(vpData, 2, id)));
                    // The evaluate page takes the bean rather than only the id.
                    fragments.add(instantiateFragment(vpData, 3, TeacherEvaluateFragment.getInstance(vpData, 3, bean.data)));
                    vpData.setAdapter(new KeChengVpAdapter(getSupportFragmentManager(), fragments, titles));
                    // With a limit of 4 for four tabs, every page stays alive, so switching tabs
                    // does not rebuild a page or drop its loaded items.
                    vpData.setOffscreenPageLimit(titles.length);
                    stbNav.setViewPager(vpData, titles);
                } else {
                    showMsg(bean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                // A failure leaves the header blank, and no tabs are created.
                Logger.d("student_lecturer==>>", msg);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), id, RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }
}
