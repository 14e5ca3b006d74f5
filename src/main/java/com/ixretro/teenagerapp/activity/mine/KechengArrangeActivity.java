/*
 * Course schedule screen for either the logged-in student or, for other roles, a child picked from
 * an inherited child list. It has a horizontal date strip, a course list for the selected date,
 * and a daily sign-in button. loadDatas calls getCalendar and then getChildren. A successful
 * calendar load selects today's entry, sets selDay and chains into getStudentCourse, which queries
 * by selChildId and selDay. Tapping a date, pulling to refresh, or picking a child re-runs part of
 * this chain. Sign-in status is fetched in initViews and again after each child pick, and the
 * server's code decides the button's text and clickability.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.view.BLButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.base.BaseChildrenActivity;
import com.ixretro.teenagerapp.adapter.KechengCalendarAdapter;
import com.ixretro.teenagerapp.adapter.KechengClassAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.CourseCalendarBean;
import com.ixretro.teenagerapp.entity.CourseListBean;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.entity.SignApplyReq;
import com.ixretro.teenagerapp.entity.SignStatusBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.SignReq;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.utils.TimeUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description: 课程安排
 */
public class KechengArrangeActivity extends BaseChildrenActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.btn_sign)
    BLButton btnSign;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_children)
    RecyclerView rvChildren;

    /**
     * Lists courses for the selected day and shows the empty layout when the list is empty.
     */
    private KechengClassAdapter classAdapter;
    /**
     * Holds the date strip; its DataBean.isSel flags mark which entry is highlighted.
     */
    private KechengCalendarAdapter calendarAdapter;
    /**
     * Date string of the selected calendar entry, sent with the student id when courses are
     * requested. It stays null until a loaded calendar contains today or the user taps a date.
     */
    private String selDay;

    @Override
    protected RecyclerView getChildrenRecyclerView() {
        // Gives the base class the RecyclerView in which it shows the children to choose from.
        return rvChildren;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolBar(toolBar, "课程表");
        setStatusBar(Color.WHITE);

        isKb = true;

        rvClass.setLayoutManager(new LinearLayoutManager(this));
        // The calendar scrolls horizontally as a single row of dates, while courses scroll
        // vertically.
        rvCalendar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        classAdapter = new KechengClassAdapter();
        rvClass.setAdapter(classAdapter);
        classAdapter.setEmptyView(R.layout.empty_view);
        calendarAdapter = new KechengCalendarAdapter();
        rvCalendar.setAdapter(calendarAdapter);

        // role 18: the logged-in user is the student
        if (DemoApplication.getInstance().role == 18) {
            // A student sends its stored studentid, which defaults to "" if missing. Other roles
            // send SignApplyReq's no-argument form, because a child may not be chosen yet.
            signStatus(RequestFactory.getInstance().getRequest(new SignApplyReq(SharePrefsUtil.getInstance().getString("studentid", ""))));
        } else {
            signStatus(RequestFactory.getInstance().getRequest(new SignApplyReq()));
        }
    }

    @Override
    protected void loadDatas(Intent intent) {
        // getCalendar reads selChildId at the moment it is called, so it uses whatever value is
        // set when data loading starts.
        getCalendar();
        getChildren();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        calendarAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CourseCalendarBean.DataBean> data = calendarAdapter.getData();
            // Keeps a single selection: with seven dates and a tap on position 2, entries 0, 1 and
            // 3 to 6 become false and only entry 2 becomes true. The whole strip is then redrawn.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSel = position == i;
            }
            calendarAdapter.notifyDataSetChanged();
            // selDay must be updated before getStudentCourse, because that method builds its
            // request from the current selDay.
            selDay = data.get(position).date;
            getStudentCourse();
        });

        smartRefreshLayout.setEnableLoadMore(false);
        // Refresh reloads courses for the current selDay only; the calendar and sign-in status are
        // not fetched again.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getStudentCourse());

        if (DemoApplication.getInstance().role == 18) {
            // A student sees only their own schedule, so the child picker is hidden.
            rvChildren.setVisibility(View.GONE);
        } else {
            rvChildren.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void clickChild(ChildInfoBean.DataBean.ListBean listBean) {
        // After a child is picked, reloading the calendar also reloads that child's courses
        // through the calendar's success path. The sign-in status is then fetched for the new
        // selChildId.
        getCalendar();
        signStatus(RequestFactory.getInstance().getRequest(new SignApplyReq(selChildId)));
    }

    @Override
    protected int contentView() {
        return R.layout.activity_kecheng_arrange;
    }

    @OnClick(R.id.btn_sign)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                sign();
                break;
        }
    }

    /**
     * 签到
     */
    private void sign() {
        showProgressDialog();
        LinkedHashMap<String, String> reqBody;
        // The student role signs in with its stored studentid; other roles use SignReq's
        // no-argument form.
        if (DemoApplication.getInstance().role == 18) {
            reqBody = RequestFactory.getInstance().postRequest(new SignReq(SharePrefsUtil.getInstance().getString("studentid", "")));
        } else {
            reqBody = RequestFactory.getInstance().postRequest(new SignReq());
        }
        HttpUitls.onPost("student_user_corese_sign",
                new OnResponeListener<PostSuccBean>() {
                    @Override
                    public void onSuccess(PostSuccBean postSuccBean) {
                        Logger.d("student_user_corese_sign==>>", JsonUtil.getJsonFromObj(postSuccBean));
                        dismissProgressDialog();
                        // Only code 0 changes the button: its text switches to the signed state,
                        // clicks are disabled and the background is swapped. Any other code leaves
                        // the button as it was and shows no message.
                        if (postSuccBean.code == 0) {
                            showMsg("签到成功");
                            btnSign.setText("已签到");
                            btnSign.setClickable(false);
                            btnSign.setBackgroundResource(R.drawable.bg_btn_25);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("student_user_corese_sign==>>", msg);
                        dismissProgressDialog();
                    }
                }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(reqBody));
    }

    /**
     * 签到状况
     */
    private void signStatus(LinkedHashMap<String, String> reqBody) {
        showProgressDialog();
        HttpUitls.onGet("student_user_corese_sign_status",
                new OnResponeListener<SignStatusBean>() {
                    @Override
                    public void onSuccess(SignStatusBean signStatusBean) {
                        Logger.d("student_user_corese_sign_status==>>", JsonUtil.getJsonFromObj(signStatusBean));
                        dismissProgressDialog();
                        // Code -1 means already signed, so the button is locked in the signed
                        // state; code 0 re-enables it with the sign-today text. Any other code
                        // leaves the button untouched.
                        switch (signStatusBean.code) {
                            case -1:
                                btnSign.setText("已签到");
                                btnSign.setClickable(false);
                                btnSign.setBackgroundResource(R.drawable.bg_btn_25);
                                break;
                            case 0:
                                btnSign.setText("今日签到");
                                btnSign.setClickable(true);
                                break;
                        }
                        if (signStatusBean.code == 1) {

                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("student_user_corese_sign_status==>>", msg);
                        dismissProgressDialog();
                    }
                }, SharePrefsUtil.getInstance().getString("token"), reqBody);
    }

    private void getCalendar() {
        showProgressDialog();
        HttpUitls.onGet("get_course_calendar",
                new OnResponeListener<CourseCalendarBean>() {
                    @Override
                    public void onSuccess(CourseCalendarBean courseCalendarBean) {
                        Logger.d("get_course_calendar==>>", JsonUtil.getJsonFromObj(courseCalendarBean));
                        dismissProgressDialog();
                        // A null or empty calendar goes to the else branch. Otherwise the entries
                        // are compared with today's date formatted by TimeUtils.DATE_FORMAT_DATE,
                        // and the first match is selected. If no entry matches, nothing is
                        // highlighted, selDay keeps its previous value, and courses are still
                        // requested.
                        if (courseCalendarBean.data != null && !courseCalendarBean.data.isEmpty()) {
                            String currentTime = TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
                            for (CourseCalendarBean.DataBean datum : courseCalendarBean.data) {
                                if (currentTime.equals(datum.date)) {
                                    datum.isSel = true;
                                    selDay = datum.date;
                                    break;
                                }
                            }
                            calendarAdapter.setNewInstance(courseCalendarBean.data);
                            getStudentCourse();
                        } else {
                            // With no calendar data, the course list is cleared in place and no
                            // course request is sent, so the previous child's courses do not stay
                            // on screen.
                            calendarAdapter.setNewInstance(courseCalendarBean.data);
                            showMsg("该孩子暂无课程日历数据");
                            classAdapter.getData().clear();
                            classAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("get_course_calendar==>>", msg);
                        dismissProgressDialog();
                    }
                }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new StudentIdListReq(selChildId)));
    }

    private void getStudentCourse() {
        if (DemoApplication.getInstance().role == 18) {
            // For a student, selChildId is overwritten with the stored studentid before each
            // course request, whatever the base class set.
            selChildId = SharePrefsUtil.getInstance().getString("studentid", "");
        }
        showProgressDialog();
        HttpUitls.onGet("get_student_course",
                new OnResponeListener<CourseListBean>() {
                    @Override
                    public void onSuccess(CourseListBean courseListBean) {
                        Logger.d("get_student_course==>>", JsonUtil.getJsonFromObj(courseListBean));
                        dismissProgressDialog();
                        // finishRefresh is called in both callbacks, so the pull-to-refresh
                        // spinner stops whether the load came from a pull, a date tap or the
                        // calendar.
                        smartRefreshLayout.finishRefresh();
                        if (courseListBean.code == 0) {
                            classAdapter.setNewInstance(courseListBean.data.list);
                        } else {
                            // On a non-zero code the current list stays as it is and only the
                            // server message is shown.
                            showMsg(courseListBean.msg);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("get_student_course==>>", msg);
                        dismissProgressDialog();
                        smartRefreshLayout.finishRefresh();
                    }
                }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new StudentIdListReq(selChildId, selDay)));
    }
}
