/*
 * Shows one course lesson. The lesson item passed in the launching intent decides whether the
 * inline video block and the exercise row appear. A GET request fills in the title, teacher, room,
 * time, HTML content and blackboard grid. The play button opens SuperPlayActivity with the fileId
 * and appid from that response. The finish button opens the exercise screen, or the review screen
 * once every exercise has been answered. The embedded player is paused, resumed and reset along
 * with the activity.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.ExpandGridView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.SuperPlayActivity;
import com.ixretro.teenagerapp.activity.mine.ExerciseDesActivity;
import com.ixretro.teenagerapp.adapter.CourseBlackBoardAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.KeChengCatalogBean;
import com.ixretro.teenagerapp.entity.KeChengHandleDesBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ExamReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerVideoId;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;

public class KeChengContentActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_ktname)
    TextView tvKtname;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.fl_video)
    ConstraintLayout flVideo;
    @BindView(R.id.rl_xt)
    RelativeLayout rlXt;
    @BindView(R.id.egv_book)
    ExpandGridView egvBook;
    @BindView(R.id.ll_book)
    RelativeLayout llBook;
    @BindView(R.id.super_player_view)
    SuperPlayerView spv;

    /**
     * Lesson item taken from the intent. Its id keys the request and the exercise screens, and its
     * counts drive the exercise row.
     */
    private KeChengCatalogBean.DataBean.ListBean data;
    private CourseBlackBoardAdapter adapter;
    private List<KeChengHandleDesBean.DataBean.CourseBlackboardBean> listBook = new ArrayList<>();
    /**
     * Filled only from a successful response, not from data; the play button passes it on.
     */
    private String fileId;
    /**
     * Stays null until the request succeeds, which is what disables the play button before then.
     */
    private String appid;
    private int buyStatus;
    private String stuId;

    @Override
    protected void initViews() {
        setToolBar(toolBar, "课程内容");
        setStatusBar(Color.WHITE);
        // Must exist before getDes's success callback runs, because that callback hands it the
        // blackboard list.
        adapter = new CourseBlackBoardAdapter(this, false, R.layout.item_course_blackboard);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras nothing is loaded, and the views keep their layout defaults.
        if (intent != null && intent.getExtras() != null) {
            data = (KeChengCatalogBean.DataBean.ListBean) intent.getExtras().getSerializable("kc_item_catalog_id");
            stuId =intent.getExtras().getString("eva_stuid");

            // data and stuId are assigned first because getDes reads both to build the request.
            getDes();

            // A null or empty fileId hides the video block; otherwise inline playback starts right
            // away.
            if (TextUtils.isEmpty(data.fileId)) {
                flVideo.setVisibility(View.GONE);
            } else {
                flVideo.setVisibility(View.VISIBLE);
                startPlay(data.fileId);
            }

            if (data.exercisesNum == 0) {
                rlXt.setVisibility(View.GONE);
            } else {
                rlXt.setVisibility(View.VISIBLE);
                tvNum.setText(data.exercisesNum + "题");
                // For example, completeNum 3 of exercisesNum 5 shows "3/5", while completeNum 0
                // shows 未作答 instead of "0/5".
                tvTip.setText(data.completeNum == 0 ? "未作答" : data.completeNum + "/" + data.exercisesNum);
                // When every exercise is answered the button reads 查看习题, otherwise 完成习题; the
                // tv_finish click uses the same test to choose the screen.
                if (data.completeNum == data.exercisesNum) {
                    tvFinish.setText("查看习题");
                } else {
                    tvFinish.setText("完成习题");
                }
            }
        }
    }

    private void getDes() {
        // The dialog is dismissed in both callbacks, including on success when code is not 0.
        showProgressDialog();
        // The request carries the stored token, the lesson id and an ExamReq built from the
        // student id.
        HttpUitls.onGet("student_course_plan_des", new OnResponeListener<KeChengHandleDesBean>() {
            @Override
            public void onSuccess(KeChengHandleDesBean bean) {
                Logger.d("student_course_plan_des==>>", JsonUtil.getJsonFromObj(bean));
                // Code 0 means success. Any other code shows the server's msg and leaves the
                // lesson views as they were.
                if (bean.code == 0) {
                    buyStatus = bean.data.coursePlan.buyStatus;
                    fileId = bean.data.coursePlan.fileId;
                    appid = bean.data.coursePlan.appid;
                    tvKtname.setText(bean.data.coursePlan.courseTitle);
                    tvTeacher.setText(bean.data.coursePlan.lecturerName);
                    tvLocation.setText(bean.data.coursePlan.courseRoomName);
                    tvTime.setText(bean.data.coursePlan.courseDate + " " + bean.data.coursePlan.startTime + "-" + bean.data.coursePlan.endTime);
                    // courseContent is HTML and is shown as styled text.
                    tvContent.setText(Html.fromHtml(bean.data.coursePlan.courseContent));

                    // The blackboard section appears only when there is at least one item; a null
                    // or empty list hides it.
                    if (bean.data.courseBlackboard != null && bean.data.courseBlackboard.size() > 0) {
                        llBook.setVisibility(View.VISIBLE);
                        listBook = bean.data.courseBlackboard;
                        adapter.setDatas(listBook);
                        egvBook.setAdapter(adapter);
                    } else {
                        llBook.setVisibility(View.GONE);
                    }
                } else {
                    showMsg(bean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("student_course_plan_des==>>", msg);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), data.id, RequestFactory.getInstance().getRequest(new ExamReq(stuId)));
    }

    @Override
    protected int contentView() {
        return R.layout.activity_kc_content;
    }

    @OnClick({R.id.tv_finish, R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // appid is set only by a successful response, so before that a tap does nothing.
                if (TextUtils.isEmpty(appid)) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("kc_play_fileid", fileId);
                // appid arrives as a string but is passed to the player screen as an int.
                bundle.putInt("kc_play_appid", Integer.parseInt(appid));
                startActivity(new Intent(context, SuperPlayActivity.class)
                        .putExtras(bundle)
                );
                break;
            case R.id.tv_finish:
                Bundle bundle1 = new Bundle();
                bundle1.putString("kc_item_xt_id", data.id);
                bundle1.putString("studentid", stuId);
                // Same completion test as in loadDatas: finished lessons open ExerciseDesActivity,
                // unfinished ones ExerciseActivity, and both get the lesson and student ids.
                if (data.completeNum == data.exercisesNum) {
                    startActivity(ExerciseDesActivity.class, false, bundle1);
                } else {
                    startActivity(ExerciseActivity.class, false, bundle1);
                }

                break;
        }
    }

    private void startPlay(String fileId) {
        SuperPlayerModel model = new SuperPlayerModel();
        // The inline player uses this fixed appId with an empty pSign; the appid from the response
        // is used only by the play button.
        model.appId = 1301627080;
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = fileId;
        model.videoId.pSign = "";

        spv.playWithModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();

        spv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        spv.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        spv.resetPlayer();
    }
}
