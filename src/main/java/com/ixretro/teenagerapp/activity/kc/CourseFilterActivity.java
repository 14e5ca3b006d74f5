/*
 * Lets the user pick course filters (a first- and second-level category, a teaching way and a
 * teacher) and hands them back to the caller as an activity result. initViews sets up four
 * three-column grids and fills the fixed teaching-way list. loadDatas fills the first-level list
 * from the "bean" extra, restores the first-level and way positions kept on DemoApplication, and
 * requests the teacher list. Tapping a first-level item selects it and also fetches that
 * category's second-level list into the second grid. Confirm writes the two positions back to
 * DemoApplication and returns the choices with RESULT_OK, while reset clears the selection without
 * closing the screen.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.CourseFilterAdapter;
import com.ixretro.teenagerapp.adapter.CourseFilterTeacherAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.CoureseCategoryBean;
import com.ixretro.teenagerapp.entity.CourseFilterTeacherListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ChildrenPalaceIdReq;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

/**
 * 课程类型筛选页
 */
public class CourseFilterActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycler_view_type_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view_type_2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler_view_way)
    RecyclerView recyclerViewWay;
    @BindView(R.id.recycler_view_teacher)
    RecyclerView recyclerViewTeacher;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;

    /**
     * The four adapters live as long as the activity; their item lists are replaced through
     * setNewInstance, and the selection is held through setSelPosition, where -1 means nothing is
     * selected.
     */
    private CourseFilterAdapter mAdapter1 = new CourseFilterAdapter();
    private CourseFilterAdapter mAdapter2 = new CourseFilterAdapter();
    private CourseFilterAdapter mAdapterWay = new CourseFilterAdapter();
    private CourseFilterTeacherAdapter mAdapterTeacher = new CourseFilterTeacherAdapter();
    /**
     * Only these two positions are copied to DemoApplication, so a reopened screen restores the
     * first-level and way choices, while the second-level and teacher choices start empty each
     * time.
     */
    private int typePosition = -1;//选择课程类型1级
    private int wayPosition = -1;//选择授课方式
    /**
     * Holds the id of whichever category level was tapped last: a first-level tap sets it, and a
     * later second-level tap overwrites it with the child's id.
     */
    private String categoryId;//选择的课程类型id
    private String teachWay;//选择的授课方式
    /**
     * Stays null until a teacher is tapped or reset is pressed, and it is put into the result as
     * it stands.
     */
    private String lecturerId;//选择的老师id
    /**
     * Read once from preferences; when it is empty, getTeacherList sends no request and the
     * teacher grid stays empty.
     */
    private String childrenPalaceId;

    @Override
    protected int contentView() {
        return R.layout.activity_course_filter;
    }

    @Override
    protected void initViews() {
        childrenPalaceId = SharePrefsUtil.getInstance().getString("index_gongid");

        // The teaching-way choices are built here rather than fetched; on a tap, the entry's id is
        // what teachWay receives.
        ArrayList<CoureseCategoryBean.DataBean> datas = new ArrayList<>();
        datas.add(new CoureseCategoryBean.DataBean("", "全部"));
        datas.add(new CoureseCategoryBean.DataBean("0", "网络"));
        datas.add(new CoureseCategoryBean.DataBean("1", "线下"));

        // Every grid uses 3 columns with a 15 dp gap converted to pixels, and the spacing
        // decoration gets the same column count so the gaps line up.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dip2px(this, 15), false));
        recyclerView1.setAdapter(mAdapter1);
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView2.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dip2px(this, 15), false));
        recyclerView2.setAdapter(mAdapter2);
        recyclerViewWay.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewWay.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dip2px(this, 15), false));
        recyclerViewWay.setAdapter(mAdapterWay);
        // Filling the way adapter here matters for loadDatas, whose bound check for the restored
        // way position reads the size of this list.
        mAdapterWay.setNewInstance(datas);
        recyclerViewTeacher.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewTeacher.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dip2px(this, 15), false));
        recyclerViewTeacher.setAdapter(mAdapterTeacher);
    }

    @Override
    protected void loadDatas(Intent intent) {
        if (null != intent) {
            // The first-level list comes from the caller in the "bean" extra, and its data list is
            // shown as it is.
            CoureseCategoryBean bean = (CoureseCategoryBean) intent.getSerializableExtra("bean");
            mAdapter1.setNewInstance(bean.data);
            //回显上一次选择的位置
            typePosition = DemoApplication.getInstance().courseTypePosition;
            wayPosition = DemoApplication.getInstance().courseWayPosition;

            // A stored position is applied only when it falls inside the current list. For
            // example, a saved typePosition of 4 against a three-item list is skipped, leaving
            // nothing selected and sending no second-level request, while a saved 1 selects the
            // second item, takes its id and loads its children.
            if (typePosition >= 0 && typePosition < mAdapter1.getData().size()) {
                mAdapter1.setSelPosition(typePosition);
                categoryId = mAdapter1.getItem(typePosition).id;
                getCourseCategory(categoryId);
            }
            if (wayPosition >= 0 && wayPosition < mAdapterWay.getData().size()) {
                mAdapterWay.setSelPosition(wayPosition);
                teachWay = mAdapterWay.getItem(wayPosition).id;
            }
            // The teacher request runs for every non-null intent, whether or not a position was
            // restored.
            getTeacherList();
        }
    }

    @Override
    protected void initEvents() {
        //类型1级
        mAdapter1.setOnItemClickListener((adapter, view, position) -> {
            // Besides selecting, a first-level tap resets categoryId to this item's id and reloads
            // the second grid, so any earlier second-level choice is replaced along with the list.
            mAdapter1.setSelPosition(position);
            typePosition = position;
            categoryId = mAdapter1.getItem(position).id;
            getCourseCategory(categoryId);
        });
        //类型2级
        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            mAdapter2.setSelPosition(position);
            // Only the id is kept; the second-level position is not stored anywhere.
            categoryId = mAdapter2.getItem(position).id;
        });
        //授课模式
        mAdapterWay.setOnItemClickListener((adapter, view, position) -> {
            mAdapterWay.setSelPosition(position);
            wayPosition = position;
            teachWay = mAdapterWay.getItem(position).id;
        });
        //选中老师
        mAdapterTeacher.setOnItemClickListener((adapter, view, position) -> {
            mAdapterTeacher.setSelPosition(position);
            lecturerId = mAdapterTeacher.getItem(position).id;
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                // Reset clears the stored DemoApplication positions at once, so leaving with back
                // afterwards still means nothing is restored next time. The loaded item lists, the
                // second-level list included, stay in place.
                typePosition = -1;
                wayPosition = -1;
                DemoApplication.getInstance().courseTypePosition = typePosition;
                DemoApplication.getInstance().courseWayPosition = wayPosition;
                mAdapter1.setSelPosition(-1);
                mAdapter2.setSelPosition(-1);
                mAdapterWay.setSelPosition(-1);
                mAdapterTeacher.setSelPosition(-1);
                teachWay = "";
                lecturerId = "";
                categoryId = "";
                break;
            case R.id.tv_confirm:
                //记录搜索条件便于回显
                DemoApplication.getInstance().courseTypePosition = typePosition;
                DemoApplication.getInstance().courseWayPosition = wayPosition;
                Intent intent = new Intent();
                // typePosition is -1 when no first-level item is chosen; the three strings may be
                // empty after a reset, and lecturerId may be null if no teacher was tapped.
                intent.putExtra("typePosition", typePosition);
                intent.putExtra("lecturerId", lecturerId);
                intent.putExtra("teachWay", teachWay);
                intent.putExtra("categoryId", categoryId);
                //返回筛选结果
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
        }
    }

    // 获取课程二级分类
    private void getCourseCategory(String id) {
        showProgressDialog();

        // The chosen category id is passed before the token, and the progress dialog shown above
        // is dismissed in both callbacks.
        HttpUitls.onGet("course_category_id", new OnResponeListener<CoureseCategoryBean>() {
            @Override
            public void onSuccess(CoureseCategoryBean bean) {
                Logger.d("course_category_id==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                // If code is nonzero, nothing changes and no message is shown. If the list is
                // empty, a message is shown and the level-two list and its heading are cleared.
                if (bean.code == 0) {
                    // A non-empty list replaces the second grid's items and makes the level-two
                    // heading visible.
                    if (null != bean.data && !bean.data.isEmpty()) {
                        if (bean.data.size() > 0) {
                            tvSecond.setVisibility(View.VISIBLE);
                        } else {
                            tvSecond.setVisibility(View.GONE);
                        }
                        mAdapter2.setNewInstance(bean.data);
                    } else {
                        tvSecond.setVisibility(View.GONE);
                        mAdapter2.setNewInstance(new ArrayList<>());
                        showMsg("该分类暂无详细数据");
                    }
                }
            }

            @Override
            public void onFailed(String result) {
                Logger.d("course_category_id==>>", result);
                dismissProgressDialog();
            }
        }, id, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    // 获取老师列表
    private void getTeacherList() {
        // Without a children's palace id there is nothing to query by, so the method returns
        // before showing the progress dialog.
        if (TextUtils.isEmpty(childrenPalaceId)) {
            return;
        }
        showProgressDialog();
        HttpUitls.onGet("course_filter_teacher", new OnResponeListener<CourseFilterTeacherListBean>() {
            @Override
            public void onSuccess(CourseFilterTeacherListBean bean) {
                Logger.d("course_filter_teacher==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                // On code 0, the heading is shown only when the list has items, and the response
                // list goes to the adapter even when it is empty; any other code leaves both the
                // grid and the heading unchanged.
                if (bean.code == 0) {
                    if (bean.data.size() > 0) {
                        tvTeacher.setVisibility(View.VISIBLE);
                    } else {
                        tvTeacher.setVisibility(View.GONE);
                    }
                    mAdapterTeacher.setNewInstance(bean.data);
                }
            }

            @Override
            public void onFailed(String result) {
                Logger.d("course_filter_teacher==>>", result);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new ChildrenPalaceIdReq(childrenPalaceId)));
    }
}
