/*
 * Shows the user's courses in four swipeable tabs, one fragment per course state, with a
 * horizontal child row above them when the role is not 18. loadDatas builds all four fragments
 * with the intent's student id and attaches them to the ViewPager and tab strip. It then either
 * reads the id from preferences or fetches the children. A child tap reloads nothing here. Instead
 * it posts the new id on the default EventBus.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.ChildAdapter;
import com.ixretro.teenagerapp.adapter.vp.KeChengVpAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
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

/**
 * 我的课程
 */
public class MyCourseListActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.rcv_child)
    RecyclerView rcvChild;
    private ChildAdapter adapterChild;
    @BindView(R.id.stb_data)
    SlidingTabLayout stbData;

    @BindView(R.id.vp_data)
    ViewPager vpData;
    private KeChengVpAdapter adapter;
    private String[] titles;
    /**
     * Filled once in loadDatas. The pager adapter and the offscreen page limit both use it.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Children in the row. getChild replaces this reference with the server list.
     */
    private List<ChildInfoBean.DataBean.ListBean> datas = new ArrayList<>();

    private String stuId;

    @Override
    protected int contentView() {
        return R.layout.activity_my_course_lis;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "我的课程");
        setStatusBar(-1);

        // Children scroll sideways in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvChild.setLayoutManager(manager);

        adapterChild = new ChildAdapter(this, datas, R.layout.empty_view
                , R.layout.item_my_course_child);
        rcvChild.setAdapter(adapterChild);
        adapterChild.setOnItemClickedListener(new ChildAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int i) {
                // Every flag is cleared before the tapped child is marked, so only one stays
                // selected.
                for (int j = 0; j < datas.size(); j++) {
                    if (datas.get(j).isSel) {
                        datas.get(j).isSel = false;
                    }
                }
                datas.get(i).isSel = true;
                adapterChild.setDatas(datas);
                stuId = datas.get(i).id;
                // Sends the new id in an EventBusBean built with 1 and 2. This activity keeps
                // stuId but does not reload anything itself.
                EventBus.getDefault().post(new EventBusBean<>(1, 2, stuId));
            }
        });

    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras, no tabs or children are set up.
        if (intent != null && intent.getExtras() != null) {
            stuId = intent.getExtras().getString("mine_stu_id");
            titles = new String[]{"待开课", "开课中", "已结束", "网络课程"};
            // Loop indices 2 to 5 become the type strings, so the four titles map in order to "2"
            // through "5". For example, 网络课程 at title index 3 gets "5".
            for (int i = 2; i < titles.length + 2; i++) {
                fragments.add(MycourseListfragment.getInstance(i + "",stuId));
            }
            adapter = new KeChengVpAdapter(getSupportFragmentManager(), fragments, titles);
            vpData.setAdapter(adapter);
            // Every page stays alive, so each one follows the child picked below.
            vpData.setOffscreenPageLimit(fragments.size());
            stbData.setViewPager(vpData, titles);

            // For role 18 the stored studentid replaces stuId and the child row is hidden. The
            // fragments were already created with the intent's id.
            if (DemoApplication.getInstance().role == 18) {
                stuId = SharePrefsUtil.getInstance().getString("studentid", "");
                rcvChild.setVisibility(View.GONE);
            } else {
                getChild();
                rcvChild.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads the children with the saved token. On code 0 it marks the one whose id equals stuId,
     * so the intent's child appears selected, and redraws the row. The progress dialog is
     * dismissed on both paths.
     */
    private void getChild() {
        HttpUitls.<ChildInfoBean>onGet("student_user_children"
                , new OnResponeListener<ChildInfoBean>() {
                    @Override
                    public void onSuccess(ChildInfoBean bean) {
                        Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(bean));
                        if (bean.code == 0) {
                            datas = bean.data.list;
                            for (ChildInfoBean.DataBean.ListBean child : datas) {
                                if (stuId.equals(child.id)) {
                                    child.isSel = true;
                                    break;
                                }
                            }
                            adapterChild.setDatas(datas);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("student_user_children==>>", msg);
                        dismissProgressDialog();
                    }
                }
                , SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance()
                        .getRequest(new PublicReqBean()));
    }
}
