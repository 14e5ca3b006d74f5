/*
 * Shows one student's courses in four tabs, each a list fragment, above a horizontal row of
 * children. loadDatas reads the student id from the launching intent, builds the tabs and then
 * fetches the children, and the fetched list marks the matching child as selected. Tapping a child
 * moves the selection mark and posts that child's id on the default EventBus; the tabs and
 * fragments are not rebuilt here.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.ChildAdapter;
import com.ixretro.teenagerapp.adapter.vp.KeChengVpAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.fragment.mine.MycourseListfragment;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyHuoDengListActivity extends BaseAppCompatActivity {

    /**
     * Tab labels; their count also sets how many fragments are built.
     */
    private String[] titles;
    private List<BaseFragment> fragments = new ArrayList<>();
    private KeChengVpAdapter adapter;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.stb_data)
    SlidingTabLayout stbData;
    @BindView(R.id.rcv_child)
    RecyclerView rcvChild;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    private ChildAdapter adapterChild;
    /**
     * Starts empty and is replaced wholesale by the fetched list. The click handler therefore
     * works on whichever list the adapter last received.
     */
    private List<ChildInfoBean.DataBean.ListBean> datas = new ArrayList<>();
    private String stuId;

    @Override
    protected int contentView() {
        return R.layout.activity_my_activity_list;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "我的活动");
        setStatusBar(Color.WHITE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvChild.setLayoutManager(linearLayoutManager);

        adapterChild = new ChildAdapter(this, datas, R.layout.empty_view, R.layout.item_my_course_child);
        rcvChild.setAdapter(adapterChild);

        adapterChild.setOnItemClickedListener(new ChildAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // Clears every selection mark before setting the tapped one, so at most one child
                // stays marked.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isSel)
                        datas.get(i).isSel = false;
                }
                datas.get(position).isSel = true;
                adapterChild.setDatas(datas);

                // Posts an event carrying the tapped child's id, with the fixed values 1 and 2 as
                // its first arguments.
                EventBus.getDefault().post(new EventBusBean<>(1, 2, datas.get(position).id));
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras nothing is built: no tabs, no fragments and no request for children.
        if (intent != null && intent.getExtras() != null) {
            stuId = intent.getExtras().getString("mine_stu_id");
            titles = new String[]{"待开课", "开课中", "已结束", "网络课程"};

            // Indexes 2 through titles.length+1 give the fragments the type strings "2" to "5" for
            // the four tabs. A tab's string is therefore its position plus 2.
            for (int i = 2; i < titles.length + 2; i++) {
                fragments.add(MycourseListfragment.getInstance(i + "", stuId));
            }

            adapter = new KeChengVpAdapter(getSupportFragmentManager(), fragments, titles);
            vpData.setAdapter(adapter);
            stbData.setViewPager(vpData, titles);

            getChild();
        }
    }


    /**
     * 获取家长孩子信息
     */
    private void getChild() {
        HttpUitls.onGet("student_user_children", new OnResponeListener<ChildInfoBean>() {
            @Override
            public void onSuccess(ChildInfoBean vo) {
                Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(vo));

                if (vo.code == 0) {
                    // The list from the response replaces datas. The first child whose id equals
                    // stuId is marked, and the loop stops there.
                    datas = vo.data.list;
                    for (ChildInfoBean.DataBean.ListBean listBean : datas) {
                        if (stuId.equals(listBean.id)) {
                            listBean.isSel = true;
                            break;
                        }
                    }
                    adapterChild.setDatas(datas);
                }
                // Runs whether or not code is 0.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String e) {
                Logger.d("student_user_children==>>", e);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }
}
