/*
 * Leave-request screen. The user picks a child, a date range and a course within that range,
 * enters a reason, and then submits. Children come from "student_user_children" into mLists and
 * are shown in a selection dialog. Courses come from "get_student_ask_for_leave_course_select",
 * filtered by the dates and the chosen child, and are picked in SelCoursePop, which fills
 * coursePlanIds. Choosing a new child or a new start date clears coursePlanIds and the course
 * text. Submitting checks the child, then the course, then the reason, and posts to
 * "get_student_ask_for_leave". The screen finishes only on success.
 */
package com.ixretro.teenagerapp.activity.mine.leave;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLEditText;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.dialog.SelectedChildDialog;
import com.ixretro.teenagerapp.entity.BaseBean;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.SelectCourseBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.AskForLeaveReq;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.request.SelectCourseReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.TimerSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>desc:  请假
 */
public class AskForLeaveActivity extends BaseAppCompatActivity {

    @BindView(R.id.ll_time_ask_for_leave)
    LinearLayout llTimeAskForLeave;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_class_ask_for_leave)
    LinearLayout llClassAskForLeave;
    @BindView(R.id.tv_dash)
    TextView tvDash;

    /**
     * Passed to timerSelector.show and handed back as id to the OK listener, which uses it to tell
     * the start date from the end date.
     */
    private int START_TIME = 1;  //选开始时间标识
    private int END_TIME = 2;    //结束时间标识

    @BindView(R.id.tv_child)
    TextView tvChild;
    @BindView(R.id.ll_man_ask_for_leave)
    LinearLayout llManAskForLeave;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.et_reason)
    BLEditText etReason;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    private TimerSelector timerSelector;
    private SelectedChildDialog selectedChildDialog;

    /**
     * Stays null until a child is picked in the dialog. Submit refuses to proceed while it is
     * null, which askForLeave relies on.
     */
    private ChildInfoBean.DataBean.ListBean selChild;   //选中的孩子

    /**
     * Course id as returned by the course popup. Null or empty means no course has been picked for
     * the current child and start date.
     */
    private String coursePlanIds;  //选中的课程ID

    /**
     * Replaced on each successful children load. The dialog's positions index into this list.
     */
    protected List<ChildInfoBean.DataBean.ListBean> mLists = new ArrayList<>();

    @Override
    protected void initViews() {

        setToolBar(toolBar, getString(R.string.ask_for_leave));
        setStatusBar(Color.WHITE);

        timerSelector = new TimerSelector(this, "yyyy-MM-dd");
        // Picking a start date chains straight into the end-date picker, opened 100 ms later on
        // tvEndTime. Picking an end date only fills the end field and shows the dash.
        timerSelector.setOkClickListener((v, time, t, id) -> {
            if (id == START_TIME) {
                tvStartTime.setText(time);
                // The course list depends on the dates, so a new start date discards the earlier
                // course choice. A new end date alone does not.
                coursePlanIds = null;
                tvClass.setText("");
                tvEndTime.postDelayed(() -> {
                    timerSelector.show(tvEndTime, END_TIME);
                    timerSelector.setTitle("请选择结束日期");
                }, 100);
            } else {
                tvEndTime.setText(time);
                tvDash.setVisibility(View.VISIBLE);
            }
        });

        selectedChildDialog = new SelectedChildDialog(this);
        selectedChildDialog.setOnOperationListener(new SelectedChildDialog.OnOperationListener() {
            @Override
            public void onFinished(int position) {
                // position refers to the list that selectChild stored in mLists just before
                // showing the dialog.
                selChild = mLists.get(position);
                tvChild.setText(selChild.realname);
                coursePlanIds = null;
                tvClass.setText("");
            }

            @Override
            public void onAddChild() {

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_ask_for_leave, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The record-list menu item opens its screen, but the event still goes to super, which
        // decides the returned value.
        if (item.getItemId() == R.id.test) {
            startActivity(AskForLeaveRecordActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int contentView() {
        return R.layout.activity_ask_for_leave;
    }


    @OnClick({R.id.ll_man_ask_for_leave, R.id.ll_time_ask_for_leave, R.id.ll_class_ask_for_leave, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_man_ask_for_leave:
                selectChild();
                break;

            case R.id.ll_time_ask_for_leave:
                // Opening the start-date picker begins the chain set up in initViews, which then
                // asks for the end date.
                timerSelector.show(tvStartTime, START_TIME);
                timerSelector.setTitle("请选择开始日期");
                break;

            case R.id.ll_class_ask_for_leave:
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                // Both dates must be set before courses are loaded. A child is optional at this
                // point, and selectCourse sends an empty id when none has been picked.
                if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
                    showMsg("请选择请假起止时间");
                    return;
                }
                selectCourse(startTime, endTime);
                break;

            case R.id.btn_submit:
                // Checks run in a fixed order: child, course, reason. Only the first failure is
                // shown, and nothing is sent.
                String reason = etReason.getText().toString().trim();

                if (selChild == null) {
                    showMsg("请选择需要请假的孩子");
                    return;
                }

                // Set only from the course popup. It is cleared when the child or dates change
                // afterwards.
                if (TextUtils.isEmpty(coursePlanIds)) {
                    showMsg("请选择需要请假的课程");
                    return;
                }

                if (TextUtils.isEmpty(reason)) {
                    showMsg("请填写请假原因");
                    return;
                }

                askForLeave(reason);

                break;
        }
    }

    /**
     * Sends coursePlanIds, the child's id and the reason. selChild is dereferenced without a check
     * because the submit branch has already rejected null.
     */
    private void askForLeave(String reason) {

        showProgressDialog();
        HttpUitls.onPost("get_student_ask_for_leave", new OnResponeListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                Logger.d("get_student_ask_for_leave==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                // On code 0 a toast is shown and the screen closes. Otherwise the server's message
                // is shown and the form keeps its input. A transport failure is only logged.
                if (bean.code == 0) {
                    Toast.makeText(AskForLeaveActivity.this, "请假成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("get_student_ask_for_leave==>>", error);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new AskForLeaveReq(coursePlanIds, selChild.id, reason)));
    }

    private void selectCourse(String startTime, String endTime) {

        showProgressDialog();
        HttpUitls.onGet("get_student_ask_for_leave_course_select", new OnResponeListener<SelectCourseBean>() {
            @Override
            public void onSuccess(SelectCourseBean bean) {
                Logger.d("get_student_ask_for_leave_course_select==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                if (bean.code == 0) {

                    // A null or empty course list shows a message and opens no popup, so
                    // coursePlanIds keeps whatever it held before.
                    if (bean.data.list == null || bean.data.list.size() == 0) {
                        showMsg("该时间段暂无课程数据");
                        return;
                    }

                    // The popup callback fills both the visible course title and the id that
                    // submit sends.
                    new XPopup.Builder(AskForLeaveActivity.this).asCustom(new SelCoursePop(AskForLeaveActivity.this, bean.data.list, (title, id) -> {
                        tvClass.setText(title);
                        coursePlanIds = id;
                    })).show();
                } else {
                    MyToast.show(bean.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("get_student_ask_for_leave_course_select==>>", error);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new SelectCourseReq(startTime, endTime, selChild == null ? "" : selChild.id)));
    }


    /**
     * Children are fetched again on every tap, so the dialog always shows the server's current
     * list.
     */
    private void selectChild() {
        showProgressDialog();
        HttpUitls.onGet("student_user_children", new OnResponeListener<ChildInfoBean>() {
            @Override
            public void onSuccess(ChildInfoBean bean) {
                Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                if (bean.code == 0) {
                    mLists = bean.data.list;
                    selectedChildDialog.setDatas(mLists);
                    selectedChildDialog.show();

                } else {
                    MyToast.show(bean.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_user_children==>>", error);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

}
