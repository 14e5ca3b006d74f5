/*
 * Shows one course's detail screen and lets the user share it, collect it, open related screens
 * and start enrollment. loadDatas takes the course id and a student id from the launching intent
 * and sends one GET request. Its success callback fills the header, teacher strip, participant
 * avatars, tag row, three pager fragments and an enrollment panel with a countdown chosen by
 * teaching status. A custom scroll view pins the tab bar into a second container, and a touch
 * listener fades the top title bar by accumulated drag distance. courseData, gongId and
 * isCollection hold nothing until that response arrives, so several click handlers check them
 * first.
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
import com.ixretro.teenagerapp.fragment.kc.KeChengCatalogFragment;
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

/**
 * Implements OnItemClickListener so the horizontal teacher list can open a teacher's detail screen
 * through onItemClick.
 */
public class KeChengDesActivity extends BaseAppCompatActivity implements OnItemClickListener {

    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_record_num)
    TextView tvRecordNum;
    @BindView(R.id.civ_1)
    CircleImageView civ1;
    @BindView(R.id.civ_2)
    CircleImageView civ2;
    @BindView(R.id.civ_3)
    CircleImageView civ3;
    @BindView(R.id.civ_4)
    CircleImageView civ4;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_gong)
    ImageView ivGong;
    @BindView(R.id.tv_gong)
    TextView tvGong;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rcv_teacher)
    RecyclerView rcvTeacher;
    @BindView(R.id.stb_nav)
    SlidingTabLayout stbNav;
    @BindView(R.id.vp_data)
    AutoHeightViewPager vpData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    @BindView(R.id.tv_collecion)
    TextView tvCollecion;
    @BindView(R.id.ll_nav)
    LinearLayout llNav;
    @BindView(R.id.top_title)
    View topTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_web_end)
    RelativeLayout rlWebEnd;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_ing)
    RelativeLayout rlIng;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_ctime)
    TextView tvCtime;
    @BindView(R.id.tv_bm)
    TextView tvBm;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_location_g)
    TextView tvLocationG;
    @BindView(R.id.anv_tag)
    AutoNextView anvTag;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvprice;
    @BindView(R.id.tv_inro)
    TextView tvInro;
    @BindView(R.id.horizontal_content_new)
    LinearLayout horizontalContentNew;
    @BindView(R.id.horizontal_content)
    LinearLayout horizontalContent;
    @BindView(R.id.target_nav)
    FrameLayout targetNav;
    @BindView(R.id.ll_gong)
    LinearLayout llGong;

    private KcTeacherAdapter adapterTeacher;
    /**
     * The four avatar slots in fixed order civ1 to civ4; showUser fills them by index, so the
     * order added in initViews matters.
     */
    private List<CircleImageView> users = new ArrayList<>();
    /**
     * Empty until the detail response succeeds, which is why onLoadMore checks its size before
     * indexing with current.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the selected pager page, kept by onPageSelected and used to pass load-more to the
     * matching fragment.
     */
    private int current;
    private KeChengVpAdapter adapter;
    /**
     * Tab labels in the same order as the fragments at indexes 0, 1 and 2: introduction, catalog,
     * evaluation.
     */
    private String[] titles;
    /**
     * The list instance given to adapterTeacher at construction and again through setDatas;
     * onItemClick reads teacher ids from it.
     */
    private List<KeChengDesBean.DataBean.LecturerVoListBean> dataTeacher = new ArrayList<>();
    /**
     * Holds the countdown started by startTime so onDestroy can cancel it.
     */
    private CountDownManager count;
    /**
     * The launching extras, reused as-is for KeChengRecordActivity and extended with kc_gong
     * before GongActivity starts.
     */
    private Bundle bundle;
    /**
     * Course id from the kc_item_id extra, sent as the GET parameter and inside the collection
     * request.
     */
    private String id;
    /**
     * Taken from the eva_stuid extra, or the stored studentid when that extra is absent; only the
     * catalog fragment receives it.
     */
    private String stuId;

    @Override
    protected int contentView() {
        return R.layout.activity_kc_des;
    }

    @Override
    protected void initViews() {
        // The title bar starts fully transparent and only becomes visible as the touch listener
        // raises its alpha.
        topTitle.setAlpha(0f);
        ivRight.setImageResource(R.drawable.icon_share_99);
        ivRight.setVisibility(View.VISIBLE);
        users.add(civ1);
        users.add(civ2);
        users.add(civ3);
        users.add(civ4);

        // Teachers scroll sideways in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvTeacher.setLayoutManager(manager);
        adapterTeacher = new KcTeacherAdapter(this, dataTeacher, R.layout.empty_view, R.layout.item_kc_teacher);
        rcvTeacher.setAdapter(adapterTeacher);
    }

    /**
     * True while any part of tv_title is visible inside the scroll view; the touch listener reads
     * it so a downward drag fades the title bar out only while the title is on screen.
     */
    boolean isShow;

    @Override
    protected void initEvents() {
        // When the scroll view reports fix, targetNav moves from the inline container into the
        // pinned horizontalContentNew and llNav is shown; onDismiss reverses this. A view can have
        // only one parent, so each removeView must run before the matching addView or Android
        // rejects the add.
        scrollview.setFixListener(new NestedScrollView.OnFixListener() {
            @Override
            public void onFix() {
                horizontalContent.removeView(targetNav);
                horizontalContentNew.addView(targetNav);
                llNav.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDismiss() {
                horizontalContentNew.removeView(targetNav);
                horizontalContent.addView(targetNav);
                llNav.setVisibility(View.GONE);
                // Leaving the pinned state always hides the title bar again, even if the drag
                // total s is still above zero.
                if (topTitle.getAlpha() > 0) {
                    topTitle.setAlpha(0f);
                }
            }
        });
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getHitRect gives the scroll view's bounds, and getLocalVisibleRect returns true
                // when any part of tv_title lies in view.
                final Rect scrollBounds = new Rect();
                v.getHitRect(scrollBounds);
                if (v.findViewById(R.id.tv_title).getLocalVisibleRect(scrollBounds)) {
                    isShow = true;
                } else {
                    isShow = false;
                }
            }
        });
        // sy is the last finger Y, s is the upward drag total clamped to 0..300, and the title
        // alpha is s/300. Example: a move from y=500 to 380 adds 120, so s becomes 120 and alpha
        // 0.4. A further 200-pixel push would give 320, clamped to 300, so alpha is 1 and the
        // status bar turns white.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sy = event.getY();
                        isUp = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // sy is 0 after ACTION_UP or before any DOWN; seeding it from the current
                        // Y makes the first delta zero instead of a jump from the top of the view.
                        if (sy == 0) {
                            sy = event.getY();
                        }
                        if (sy - event.getY() > 0) {
                            isUp = 1;
                            s += sy - event.getY();
                            s = s > 300 ? 300 : s;
                            if (s == 300) {
                                setStatusBar(Color.WHITE);
                            }
                        }
                        // A downward drag lowers s only while isShow is true; once s reaches 0 the
                        // status bar is set to red.
                        if (sy - event.getY() < 0) {
                            isUp = 2;
                            if (isShow) {
                                s += sy - event.getY();
                                s = s <= 0 ? 0 : s;
                                if (s == 0) {
                                    setStatusBar(Color.RED);
                                }
                            }

                        }

                        // s is a float, so this is a float division that yields an alpha between 0
                        // and 1.
                        topTitle.setAlpha(s / 300);
                        // Resetting sy on every move makes each delta relative to the previous
                        // event, not to the original touch-down point.
                        sy = event.getY();

                        Logger.d("===", "scrollview.getScaleY()=" + scrollview.getScaleY() + "tvTitle.getTop()=" + tvTitle.getTop());
                        break;
                    case MotionEvent.ACTION_UP:
                        sy = 0;
                        isUp = 0;
                        break;
                }
                // Returning false leaves the event to the scroll view, so normal scrolling
                // continues alongside the fade.
                return false;
            }
        });
        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // resetHeight lets the auto-height pager fit the newly shown page. Load-more stays
                // off on page 0 (introduction) and is on for catalog and evaluation.
                current = position;
                vpData.resetHeight(position);
                if (current == 0) {
                    srflData.setEnableLoadMore(false);
                } else {
                    srflData.setEnableLoadMore(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapterTeacher.setOnItemClickListener(this);
        // Pull-to-refresh is disabled, so only onLoadMore does any work.
        srflData.setEnableRefresh(false);
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (fragments.size() > 0) {
                    fragments.get(current).onLoadMore();
                }
                // finishLoadMore runs a fixed second later, whatever the fragment's own loading
                // does.
                srflData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srflData.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    float sy = 0;
    float s = 0;
    int isUp = 0;

    @Override
    protected void loadDatas(Intent getIntent) {
        // Without extras no request is sent and the screen keeps its layout defaults.
        if (getIntent == null || getIntent.getExtras() == null) {
            return;
        } else {
            bundle = getIntent.getExtras();
            id = getIntent.getExtras().getString("kc_item_id");
            stuId = getIntent.getExtras().getString("eva_stuid", SharePrefsUtil.getInstance().getString("studentid", ""));
        }
        getDes();
        titles = new String[]{"课程介绍", "课程目录", "课程评价"};
    }

    /**
     * Set from the response when code is 0; share, record and enrollment read it.
     */
    private KeChengDesBean.DataBean courseData;

    /**
     * Shows the progress dialog and dismisses it on both success and failure. The call passes the
     * course id, the stored token and a request built from the stored studentid.
     */
    private void getDes() {
        showProgressDialog();
        HttpUitls.onGet("student_course_des", new OnResponeListener<KeChengDesBean>() {
            @Override
            public void onSuccess(KeChengDesBean obj) {
                Logger.d("student_course_des==>>", JsonUtil.getJsonFromObj(obj));
                // code 0 means success; any other code only shows the server message, leaving the
                // views unfilled.
                if (obj.code == 0) {
                    courseData = obj.data;
                    Glide.with(context).load(obj.data.courseCover).error(R.drawable.icon_pic_default).into(ivCover);
                    tvTitle.setText(obj.data.courseName);
                    tvNum.setText(obj.data.courseQuota + "人");
                    tvLocationG.setText(obj.data.childrenPalaceAddress);
                    tvInro.setText(obj.data.courseDesc);
                    addTag(obj.data.courseRecordLabelList);
                    // The start time is formatted with year, month and day, the end time with only
                    // month and day, and the two are joined by a hyphen.
                    tvTime.setText(FormatUtils.chageFormart(obj.data.courseStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日") + "-" +
                            FormatUtils.chageFormart(obj.data.courseEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日"));
                    tvSection.setText("共" + obj.data.coursePlanSum + "期");
                    tvType.setText(obj.data.courseCategoryName);

                    // The participant row and avatars appear only when at least one purchase is
                    // reported.
                    if (obj.data.buyCourseSum > 0) {
                        rlUser.setVisibility(View.VISIBLE);
                        tvMore.setText(obj.data.buyCourseSum + "人参加");
                        showUser(obj.data.courseRecordUserVoList);
                    } else {
                        rlUser.setVisibility(View.GONE);
                    }
                    tvprice.setText("" + obj.data.coursePrice);

                    Glide.with(context).load(obj.data.childrenPalaceLogo).error(R.mipmap.icon_logo).into(ivGong);
                    tvGong.setText(obj.data.childrenPalaceName);
                    tvLocation.setText(obj.data.childrenPalaceAddress);

                    // addAll appends to the list shared with the adapter, then setDatas hands that
                    // same list back to it.
                    dataTeacher.addAll(obj.data.lecturerVoList);
                    adapterTeacher.setDatas(dataTeacher);
                    tvRecordNum.setText(obj.data.historyRecordSum + "次");

                    // Each fragment receives the pager, its own index and the course data; the
                    // same index goes to instantiateFragment, and the order must match titles.
                    KeChengIntroduceFragment fragIntro = KeChengIntroduceFragment.getInstance(vpData, 0, obj.data);
                    KeChengCatalogFragment fragCata = KeChengCatalogFragment.getInstance(vpData, 1, obj.data, stuId);
                    KeChengEvaluateFragment fragEva = KeChengEvaluateFragment.getInstance(vpData, 2, obj.data);
                    fragments.add(instantiateFragment(vpData, 0, fragIntro));
                    fragments.add(instantiateFragment(vpData, 1, fragCata));
                    fragments.add(instantiateFragment(vpData, 2, fragEva));
                    adapter = new KeChengVpAdapter(getSupportFragmentManager(), fragments, titles);
                    vpData.setAdapter(adapter);
                    stbNav.setViewPager(vpData, titles);
                    // Cached for the ll_gong click and the collection toggle; update() then draws
                    // the icon from isCollection.
                    gongId = obj.data.childrenPalaceId;
                    isCollection = obj.data.isCollection;
                    update();
                    // 0: enrollment not yet open, the button is disabled and counts down to
                    // enrollment start. 1: enrollment open, counts down to enrollment end and
                    // disables the button only if already applied. 2: counts down to course start
                    // with the button disabled. 3 to 5 show the end banner instead of the
                    // countdown panel. Any other value shows neither.
                    switch (obj.data.teachingStatus) {
                        case 0:
                            rlIng.setVisibility(View.VISIBLE);
                            tvTip.setText("即将开放报名");
                            tvBm.setBackgroundResource(R.drawable.bg_kc_unljbm);
                            tvBm.setClickable(false);
                            startTime(obj.data.enrollStartTime);
                            break;
                        case 1:
                            rlIng.setVisibility(View.VISIBLE);
                            tvTip.setText("报名倒计时");
                            startTime(obj.data.enrollEndTime);
                            if (obj.data.isApply == 1) {
                                tvBm.setBackgroundResource(R.drawable.bg_kc_unljbm);
                                tvBm.setClickable(false);
                                tvBm.setText("已报名");
                            }
                            break;
                        case 2:
                            rlIng.setVisibility(View.VISIBLE);
                            tvTip.setText("开课倒计时");
                            tvBm.setBackgroundResource(R.drawable.bg_kc_unljbm);
                            tvBm.setClickable(false);
                            tvBm.setText("即将开课");
                            startTime(obj.data.courseStartTime);
                            break;
                        case 3:
                            rlWebEnd.setVisibility(View.VISIBLE);
                            tvEnd.setText("开课中");
                            break;
                        case 4:
                            rlWebEnd.setVisibility(View.VISIBLE);
                            tvEnd.setText("停课中");
                            break;
                        case 5:
                            rlWebEnd.setVisibility(View.VISIBLE);
                            tvEnd.setText("课程已结束");
                            break;
                    }
                } else {
                    showMsg(obj.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String errMsg) {
                Logger.d("student_course_des==>>", errMsg);
                dismissProgressDialog();
            }
        }, id, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new KeChengDesReq(SharePrefsUtil.getInstance().getString("studentid", ""))));
    }

    private void showUser(List<KeChengDesBean.DataBean.CourseRecordUserVoListBean> list) {
        // At most four avatars are filled. A list of 6 fills slots 0 to 3; a list of 2 shows only
        // civ1 and civ2, and the other slots keep their layout visibility.
        for (int i = 0; i < (list.size() > 4 ? 4 : list.size()); i++) {
            users.get(i).setVisibility(View.VISIBLE);
            Glide.with(this).load(list.get(i).headimgurl).error(R.drawable.icon_child).into(users.get(i));
        }
    }

    private void addTag(List<KeChengDesBean.DataBean.CourseRecordLabelListBean> list) {
        // An empty label list hides the whole tag row.
        if (list.size() <= 0) {
            anvTag.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Inflating with a null root means the tag layout's own layout_ attributes are not
            // applied when it is added to anvTag.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_tag, null);
            TextView tv_tag = view.findViewById(R.id.tv_tag);
            tv_tag.setText(list.get(i).labelName);
            anvTag.addView(view);
        }
    }

    @OnClick({R.id.fl_back, R.id.iv_back, R.id.iv_share, R.id.ll_record, R.id.rl_right, R.id.ll_gong, R.id.tv_bm, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
            case R.id.rl_right:
                // Sharing needs the loaded course name, description and cover.
                if (courseData == null) {
                    return;
                }
                new ShareSomething(this).forShare(courseData.courseName, courseData.courseDesc, "http://www.youthpalace.example/", courseData.courseCover);
                break;
            case R.id.ll_gong:
                if (TextUtils.isEmpty(gongId)) {
                    showMsg("没有找到此青少年宫的信息");
                    return;
                }
                // Adds the palace id to the shared launch bundle, so later launches that reuse it
                // also carry kc_gong.
                bundle.putString("kc_gong", gongId);
                startActivity(GongActivity.class, false, bundle);
                break;
            case R.id.ll_record:
                if (courseData == null) {
                    return;
                }
                // The record screen opens only when the course reports at least one past session.
                if (courseData.historyRecordSum > 0) {
                    startActivity(KeChengRecordActivity.class, false, bundle);
                } else {
                    showMsg("暂无开课记录");
                }
                break;
            case R.id.tv_bm:
                // When not logged in, the stored user info is cleared and login opens instead of
                // enrollment.
                if (!DemoApplication.getInstance().isLogin) {
                    SharePrefsUtil.getInstance().delectedUserInfo();
                    startActivity(LoginActivity.class, false);
                    return;
                } else {
                    // A fresh local bundle hides the field, so the enrollment screen receives only
                    // the serialized course data under kc_item_data.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("kc_item_data", courseData);
                    // Request code 999 matches onActivityResult, which closes this screen when
                    // enrollment returns RESULT_OK.
                    startActivity(BaoMingKcActivity.class, false, bundle, 999);
                }
                break;
            case R.id.iv_collection:
                collection();
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Bundle bundle = new Bundle();
        // Opens the teacher screen with an id read from dataTeacher under the TEACHER_item_id key.
        bundle.putString("TEACHER_item_id", dataTeacher.get(position + 1).id);
        startActivity(TeacherActivity.class, false, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, int i) {
        return false;
    }

    private void startTime(String dataTime) {
        // Each call creates a new manager and stores it in count. Example: a target 90 seconds
        // ahead passes 90000 ms and counts down in tvCtime.
        count = new CountDownManager();
        // A target already in the past counts as zero.
        long ims = FormatUtils.str2Millis(dataTime, "yyyy-MM-dd HH:mm:ss");
        long longT = ims - System.currentTimeMillis();
        count.startCount(tvCtime, Math.max(0L, longT), "M月d天HH时mm分ss秒", "");
        count.setOnFinishedListener(new CountDownManager.OnFinishedListener() {
            @Override
            public void onFinished() {
                // The end message appears only if the course is still in the enrollment-open
                // status 1.
                if (courseData != null && courseData.teachingStatus == 1) {
                    showMsg("课程报名结束");
                }
            }
        });
    }

    /**
     * 0 means not collected and any other value means collected, as update() draws it.
     */
    private int isCollection;
    private String gongId;

    /**
     * The request sends (isCollection + 1) % 2, so 1 when it is currently 0 and 0 when it is 1.
     * The local flag flips only after code 0, and the message is chosen from the value before the
     * flip, so a failed call leaves icon and state unchanged.
     */
    private void collection() {
        showProgressDialog();
        HttpUitls.onPost("student_course_collection", new OnResponeListener<PostSuccBean>() {
            @Override
            public void onSuccess(PostSuccBean obj) {
                Logger.d("student_course_collection==>>", JsonUtil.getJsonFromObj(obj));
                if (obj.code == 0) {
                    showMsg(isCollection == 0 ? "收藏成功" : "取消成功");
                    isCollection = (isCollection + 1) % 2;
                    update();
                } else {
                    showMsg(obj.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String errMsg) {
                Logger.d("student_course_collection==>>", errMsg);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new CollectionReq(((isCollection + 1) % 2 + ""), id, SharePrefsUtil.getInstance().getString("studentid", ""))));
    }

    private void update() {
        ivCollection.setImageResource(isCollection == 0 ? R.drawable.icon_collection_nor : R.drawable.icon_collection_sel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further countdown ticks and the finish callback after the screen is
        // gone.
        super.onDestroy();
        if (count != null) {
            count.cancel();
        }
    }
}
