/*
 * Shows one course's details and lets the user share it, bookmark it, sign up, or open related
 * screens. loadDatas reads the course id and student id from the intent and calls getDes. When
 * that request succeeds, getDes fills the header, teacher list, avatars and tags, builds the three
 * ViewPager pages with their tabs, sets the bookmark icon, and picks a countdown or ended panel
 * from the teaching status. Scroll and touch listeners pin the tab bar at the top and fade the
 * title bar in or out. Load-more is passed to the fragment on the current page, and a bookmark
 * toggle is sent with a POST.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.adapter.KcTeacherAdapter;
import com.ixretro.teenagerapp.adapter.vp.KeChengVpAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.KeChengDesBean;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.fragment.kc.KeChengCatalogWebFragment;
import com.ixretro.teenagerapp.fragment.kc.KeChengEvaluateFragment;
import com.ixretro.teenagerapp.fragment.kc.KeChengIntroduceFragment;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.CollectionReq;
import com.ixretro.teenagerapp.http.request.KeChengDesReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.utils.FormatUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;
import com.ixretro.teenagerapp.widge.AutoNextView;
import com.ixretro.teenagerapp.widge.NestedScrollView;
import com.ixretro.teenagerapp.widge.ShareSomething;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class KeChengDesWebActivity extends BaseAppCompatActivity implements OnItemClickListener  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.stb_nav)
    SlidingTabLayout stbNav;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.civ_1)
    CircleImageView civ1;
    @BindView(R.id.civ_2)
    CircleImageView civ2;
    @BindView(R.id.civ_3)
    CircleImageView civ3;
    @BindView(R.id.civ_4)
    CircleImageView civ4;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_ing)
    RelativeLayout rlIng;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_price)
    TextView tvprice;
    @BindView(R.id.tv_bm)
    TextView tvBm;
    @BindView(R.id.rl_web_end)
    RelativeLayout rlWebEnd;
    @BindView(R.id.tv_ctime)
    TextView tvCtime;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.anv_tag)
    AutoNextView anvTag;
    @BindView(R.id.tv_inro)
    TextView tvInro;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_gong)
    ImageView ivGong;
    @BindView(R.id.tv_gong)
    TextView tvGong;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rcv_teacher)
    RecyclerView rcvTeacher;
    @BindView(R.id.ll_gong)
    LinearLayout llGong;
    @BindView(R.id.tv_record_num)
    TextView tvRecordNum;
    @BindView(R.id.vp_data)
    AutoHeightViewPager vpData;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.top_title)
    View topTitle;
    @BindView(R.id.tv_collecion)
    TextView tvCollecion;

    /**
     * Intent extras, kept so the ll_gong and ll_record clicks can pass them on. It stays null when
     * loadDatas returns early.
     */
    private Bundle bundle = null;
    /**
     * Comes from the "eva_stuid" extra, or the stored "studentid" if that extra is missing. It is
     * sent with the detail request and given to the catalog fragment.
     */
    private String stuId;
    /**
     * Course id from the "kc_item_id" extra. It goes into both the detail request and the bookmark
     * request.
     */
    private String id;

    private KeChengVpAdapter adapter;
    private String[] titles;

    private KcTeacherAdapter adapterTeacher;
    /**
     * The four avatar views in the order civ1 to civ4. showUser fills them by index, so no more
     * than four participants are ever shown.
     */
    private List<CircleImageView> users = new ArrayList<>();
    /**
     * Filled once in getDes in page order, so an index here matches a ViewPager position. The
     * load-more handler uses that to find the fragment for current.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * The same list instance is handed to adapterTeacher, so getDes appends to it rather than
     * replacing it.
     */
    private List<KeChengDesBean.DataBean.LecturerVoListBean> dataTeacher = new ArrayList<>();
    /**
     * Stays null until a detail request succeeds. The share and sign-up clicks read it.
     */
    private KeChengDesBean.DataBean courseData;
    private String gongId;

    /**
     * The countdown started by startTime. It is kept here so onDestroy can cancel it.
     */
    private CountDownManager count;
    /**
     * Index of the selected page. It starts at 0, which matches the ViewPager's first page.
     */
    private int current;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    @BindView(R.id.target_nav)
    FrameLayout targetNav;
    @BindView(R.id.horizontal_content)
    LinearLayout horizontalContent;
    @BindView(R.id.horizontal_content_new)
    LinearLayout horizontalContentNew;
    @BindView(R.id.ll_nav)
    LinearLayout llNav;
    /**
     * Bookmark state from the server: 0 means not bookmarked, and update() treats any other value
     * as bookmarked. Each successful toggle flips it between 0 and 1.
     */
    private int isCollection;


    @Override
    protected int contentView() {
        return R.layout.activity_kc_des_web;
    }

    @Override
    protected void initViews() {

        // The title bar starts fully transparent. The touch listener raises its alpha as the
        // upward drag offset grows.
        topTitle.setAlpha(0);

                ivRight.setImageResource(R.drawable.icon_share_99);
                ivRight.setVisibility(View.VISIBLE);

        // The order matters, because showUser fills avatars by position starting at civ1.
        users.add(civ1);
        users.add(civ2);
        users.add(civ3);
        users.add(civ4);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvTeacher.setLayoutManager(linearLayoutManager);
        // The adapter gets the shared teacher list, a layout to show when it is empty, and the row
        // layout.
        adapterTeacher = new KcTeacherAdapter(this, dataTeacher, R.layout.empty_view, R.layout.item_kc_teacher);
        rcvTeacher.setAdapter(adapterTeacher);

        // Load-more starts off because page 0, the introduction, is selected at first.
        // onPageSelected turns it on for the other pages.
        srflData.setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {
        scrollview.setFixListener(new NestedScrollView.OnFixListener() {
            @Override
            public void onFix() {
                // A view can only have one parent, so targetNav is removed from the in-content
                // container before it goes into the pinned container. llNav is shown to hold it.
                horizontalContent.removeView(targetNav);
                horizontalContentNew.addView(targetNav);
                llNav.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDismiss() {
                // The reverse move puts the tab bar back into the content and hides the pinned
                // row.
                horizontalContentNew.removeView(targetNav);
                horizontalContent.addView(targetNav);
                llNav.setVisibility(View.GONE);

                // Once the tab bar is no longer pinned, the title bar goes back to transparent
                // whatever the current offset is.
                if(topTitle.getAlpha() > 0) {
                    topTitle.setAlpha(0);
                }
            }
        });

        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Checks whether tvTitle still lies inside the scroll view's visible rectangle.
                // The touch listener lowers the offset on downward drags only while isShow is
                // true.
                Rect scrollBounds = new Rect();
                v.getHitRect(scrollBounds);
                if (v.findViewById(R.id.tv_title).getLocalVisibleRect(scrollBounds)) {
                    // title is visible
                    isShow = true;
                }else{
                    // title is no longer visible
                    isShow = false;
                }
            }
        });

        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Adds up vertical finger travel into offset, kept between 0 and 300, and sets the
                // title alpha from it. For example, an upward move of 120 px from 0 gives offset
                // 120 and alpha 0.4. A further 250 px gives 370, which is capped to 300, so alpha
                // is 1 and the status bar turns white.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchY = event.getY();
                        isUp = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // touchY is reset to 0 on ACTION_UP. A MOVE that arrives with no DOWN
                        // first therefore seeds touchY from itself, giving a zero delta instead of
                        // a jump.
                        if (touchY == 0.0f)
                            touchY = event.getY();

                        if (touchY - event.getY() > 0) {
                            //向上
                            isUp = 1;
                            offset += touchY - event.getY();
                            offset = offset > 300 ? 300 : offset;
                            if(offset == 300F)
                                setStatusBar(Color.WHITE);
                        }
                        if (touchY - event.getY() < 0) {
                            //向下
                            isUp = 2;
                            if(isShow) {
                                // The delta is negative here, so the offset shrinks and is held at
                                // 0. When it reaches exactly 0 the status bar is set to red.
                                offset += touchY - event.getY();
                                offset = offset > 0 ? offset : 0;
                                if(offset == 0F)
                                    setStatusBar(Color.RED);
                            }
                        }

                        // offset stays in 0..300, so the alpha stays in 0..1.
                        topTitle.setAlpha(offset / 300);

                        // touchY is updated so that each MOVE adds only the distance since the
                        // previous MOVE.
                        touchY = event.getY();
                        Logger.d("===", "scrollview.getScaleY()=" + scrollview.getScaleY() + "tvTitle.getTop()=" + tvTitle.getTop());
                        break;

                    case MotionEvent.ACTION_UP:
                        touchY = 0f;
                        isUp = 0;
                        break;
                }
                // Returns false so the scroll view still receives the event and scrolls as usual.
                return false;
            }
        });

        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpData.resetHeight(position);
                // Load-more is available only on pages 1 and 2, the catalog and evaluation pages.
                // Page 0 turns it off.
                current = position;
                if(current == 0)
                    srflData.setEnableLoadMore(false);
                else
                    srflData.setEnableLoadMore(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapterTeacher.setOnItemClickListener(this);


        // Only load-more is used by this screen; pull-to-refresh is turned off.
        srflData.setEnableRefresh(false);
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The fragment for the selected page loads its own next batch. The footer is
                // closed after 1000 ms whether or not that load has finished.
                fragments.get(current).onLoadMore();
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        // With no extras, no request is made and bundle, id and stuId stay unset.
        if (intent == null || intent.getExtras() == null)
            return;
        bundle = intent.getExtras();
        id = intent.getExtras().getString("kc_item_id");
        stuId = intent.getExtras().getString("eva_stuid", SharePrefsUtil.getInstance().getString("studentid", ""));
        getDes();

        // The success callback in getDes passes titles to the adapter and the tab layout, so
        // titles must be set before that callback runs.
        titles = new String[]{"课程介绍", "课程目录" , "课程评价"};

    }

    private void getDes() {
        showProgressDialog();
        // Sends a GET to "student_course_des" with the course id, the stored token and a
        // KeChengDesReq built from stuId. The progress dialog is closed on success, on a nonzero
        // code and on failure.
        HttpUitls.onGet("student_course_des",
                new OnResponeListener<KeChengDesBean>() {
                    @Override
                    public void onSuccess(KeChengDesBean request) {
                        Logger.d("student_course_des==>>", JsonUtil.getJsonFromObj(request));
                        // Code 0 means the data is usable. Any other code only shows the server's
                        // msg.
                        if (request.code == 0) {
                            courseData = request.data;
                            Glide.with(context)
                                    .load(request.data.courseCover)
                                    .error(R.drawable.icon_pic_default)
                                    .into(ivCover);
                            tvTitle.setText(request.data.courseName);
                            tvInro.setText(request.data.courseDesc);
                            addTag(request.data.courseRecordLabelList);
                            // Both times arrive as "yyyy-MM-dd HH:mm:ss". The start keeps year,
                            // month and day, the end keeps only month and day, and the two are
                            // joined with a hyphen.
                            String start = FormatUtils.chageFormart(request.data.courseStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日");
                            String end = FormatUtils.chageFormart(request.data.courseEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日");
                            tvTime.setText(start + "-" + end);
                            tvSection.setText("共" + request.data.coursePlanSum + "期");
                            tvType.setText(request.data.courseCategoryName);
                            // The participants row appears only when buyCourseSum is positive. Its
                            // count text and avatars are set only in that case.
                            if(request.data.buyCourseSum > 0) {
                                rlUser.setVisibility(View.VISIBLE);
                                tvMore.setText(request.data.buyCourseSum + "人参加");
                                showUser(request.data.courseRecordUserVoList);
                            }else {
                                rlUser.setVisibility(View.GONE);
                            }
                            tvprice.setText(request.data.coursePrice + "");
                            Glide.with(context)
                                    .load(request.data.childrenPalaceLogo)
                                    .error(R.mipmap.icon_logo)
                                    .into(ivGong);
                            tvGong.setText(request.data.childrenPalaceName);
                            tvLocation.setText(request.data.childrenPalaceAddress);
                            // Appends to the list the adapter already holds, then passes it to
                            // setDatas.
                            dataTeacher.addAll(request.data.lecturerVoList);
                            adapterTeacher.setDatas(dataTeacher);
                            tvRecordNum.setText(request.data.historyRecordSum + "次");

                            // Each fragment gets the pager and its own page index. The catalog
                            // page gets only the course id and stuId, while the other two get the
                            // whole data object.
                            KeChengIntroduceFragment fragment0 = KeChengIntroduceFragment.getInstance(vpData, 0, request.data);
                            KeChengCatalogWebFragment fragment1 = KeChengCatalogWebFragment.getInstance(vpData, 1, request.data.id, stuId);
                            KeChengEvaluateFragment fragment2 = KeChengEvaluateFragment.getInstance(vpData, 2, request.data);
                            // Positions 0, 1 and 2 are added in the same order as titles, so tabs
                            // and pages line up.
                            fragments.add(instantiateFragment(vpData, 0, fragment0));
                            fragments.add(instantiateFragment(vpData, 1, fragment1));
                            fragments.add(instantiateFragment(vpData, 2, fragment2));
                            adapter = new KeChengVpAdapter(getSupportFragmentManager(), fragments, titles);
                            vpData.setAdapter(adapter);
                            stbNav.setViewPager(vpData, titles);
                            gongId = request.data.childrenPalaceId;

                            // The bookmark icon is set from the server value before any toggle can
                            // happen.
                            isCollection = request.data.isCollection;
                            update();
                            // Status 0 shows a pending tip, disables the sign-up button and counts
                            // down to the course start. Status 1 counts down to the course end,
                            // and if isApply is 1 also disables and relabels the button. Status 2
                            // shows the ended panel. Any other value leaves all three panels as
                            // laid out.
                            switch (request.data.teachingStatus){
                                case 0:
                                    rlIng.setVisibility(View.VISIBLE);
                                    tvTip.setText("即将开放报名");
                                    tvBm.setBackgroundResource(R.drawable.bg_kc_unljbm);
                                    tvBm.setClickable(false);
                                    startTime(request.data.courseStartTime);
                                    break;

                                case 1:
                                    rlIng.setVisibility(View.VISIBLE);

                                    tvTip.setText("报名倒计时");
                                    startTime(request.data.courseEndTime);
                                    if(request.data.isApply == 1) {
                                        tvBm.setBackgroundResource(R.drawable.bg_kc_unljbm);
                                        tvBm.setClickable(false);
                                        tvBm.setText("已报名");
                                    }
                                    break;

                                case 2:
                                    rlWebEnd.setVisibility(View.VISIBLE);
                                    break;
                            }
                        } else {
                            showMsg(request.msg);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("student_course_des==>>", msg);
                        dismissProgressDialog();
                    }
                }, id, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new KeChengDesReq(stuId)));
    }

    /**
     * Counts down in tvCtime to the given time. For example, a time 90 s ahead gives l = 90000,
     * while a time already past gives 0.
     */
    private void startTime(String endTime) {
        // A new manager is made on each call, and only the latest one is kept for onDestroy to
        // cancel.
        count = new CountDownManager();
        // Remaining milliseconds until the given "yyyy-MM-dd HH:mm:ss" time. A time already past
        // counts as zero.
        long l = FormatUtils.str2Millis(endTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        count.startCount(tvCtime, Math.max(0L, l), "M月d天HH时mm分ss秒", "");
        count.setOnFinishedListener(new CountDownManager.OnFinishedListener() {
            @Override
            public void onFinished() {

            }
        });
    }

    private void showUser(List<KeChengDesBean.DataBean.CourseRecordUserVoListBean> list) {
        // Shows min(size, 4) avatars. A list of 6 fills civ1 to civ4, while a list of 2 makes only
        // civ1 and civ2 visible and leaves the rest as laid out.
        for (int i = 0; i < (list.size() > 4 ? 4 : list.size()); i++) {
            users.get(i).setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(list.get(i).headimgurl)
                    .error(R.drawable.icon_child)
                    .into(users.get(i));
        }
    }

    private void addTag(List<KeChengDesBean.DataBean.CourseRecordLabelListBean> list) {
        // An empty label list hides the tag container and inflates nothing.
        if (list.size() <= 0) {
            anvTag.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // One layout_tag view is inflated for each label and added in list order.
            View layoutBiaoqian = LayoutInflater.from(this).inflate(R.layout.layout_tag, null);
            TextView tvTag = layoutBiaoqian.findViewById(R.id.tv_tag);
            tvTag.setText(list.get(i).labelName);
            anvTag.addView(layoutBiaoqian);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // A new Bundle is used here instead of the field, so the intent extras are not passed to
        // TeacherActivity.
        Bundle bundle = new Bundle();
        bundle.putString("TEACHER_item_id", dataTeacher.get(position + 1).id);
        startActivity(TeacherActivity.class, false, bundle);
    }

    /**
     * State shared between the scroll and touch listeners. isShow is set on scroll, touchY is the
     * last finger Y (0 when no gesture is active), offset is the drag total kept in 0..300, and
     * isUp is 0 when idle, 1 moving up, 2 moving down.
     */
    boolean isShow;
    float touchY = 0;
    float offset = 0;
    int isUp = 0;

    @OnClick({R.id.ll_gong, R.id.ll_record, R.id.tv_bm, R.id.iv_collection, R.id.rl_right, R.id.fl_back , R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls fall through to finish().
            case R.id.fl_back:
                case R.id.iv_back:
                    finish();
                break;
            case R.id.ll_gong://进入青少年宫
                if (TextUtils.isEmpty(gongId)) {
                    showMsg("没有找到此青少年宫的信息");
                    return;
                }
                // The key is written into the shared extras bundle, so it also stays in the bundle
                // for later launches from ll_record.
                bundle.putString("kc_gong", gongId);
                startActivity(GongActivity.class, false, bundle);
                break;
            case R.id.ll_record://进入视频回放
                startActivity(KeChengRecordActivity.class, false, bundle);
                break;
            case R.id.iv_collection:
                collection();
                break;
            case R.id.tv_bm:
                // Signing up requires a login, and the loaded course object is passed as a
                // Serializable. Without a login, the stored user info is cleared and the login
                // screen opens.
                if(DemoApplication.getInstance().isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("kc_item_data", courseData);
                    startActivity(BaoMingWebActivity.class, false, bundle);
                }else{
                    SharePrefsUtil.getInstance().delectedUserInfo();
                    //跳转到登陆界面
                    startActivity(LoginActivity.class, false);
                }
                break;
            case R.id.rl_right:
            case R.id.iv_share:
                // Sharing does nothing until the course details have loaded.
                if (courseData == null)
                    break;
                new ShareSomething(this).forShare(
                        courseData.courseName,
                        courseData.courseDesc,
                        "http://www.youthpalace.example/",
                        courseData.childrenPalaceLogo);
                break;
        }
    }

    /**
     * The request carries the target state (isCollection + 1) % 2, so a current 0 sends "1" and a
     * current 1 sends "0". On success, the message is chosen from the old state and the state then
     * flips. On failure or a nonzero code the state stays the same.
     */
    private void collection() {
        showProgressDialog();
        HttpUitls.onPost("student_course_collection",
                new OnResponeListener<PostSuccBean>() {
                    @Override
                    public void onSuccess(PostSuccBean request) {
                        Logger.d("student_course_collection==>>", JsonUtil.getJsonFromObj(request));
                        if(request.code == 0){
                            showMsg(isCollection == 0 ? "收藏成功" : "取消成功");
                            isCollection = (isCollection + 1) % 2;
                            update();
                        }else{
                            showMsg(request.msg);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String msg) {

                        Logger.d("student_course_collection==>>", msg);
                        dismissProgressDialog();
                    }
                }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new CollectionReq((isCollection + 1) % 2 + "" , id, SharePrefsUtil.getInstance().getString("studentid", ""))));
    }

    private void update() {
        // Picks the outline icon for 0 and the selected icon for any other value.
        ivCollection.setImageResource(isCollection == 0 ? R.drawable.icon_collection_nor : R.drawable.icon_collection_sel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // count is set only when a teaching status of 0 or 1 started a countdown, so it can still
        // be null here.
        if (count != null) {
            count.cancel();
        }
    }
}
