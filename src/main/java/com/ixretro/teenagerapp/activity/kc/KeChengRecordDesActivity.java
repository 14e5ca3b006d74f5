/*
 * Shows the record of one completed course. loadDatas reads the course id from the "kc_item_id"
 * extra and calls getDes, which fetches "student_course_completion" with the saved token and that
 * id. On a response with code 0 and non-null data, the callback fills in the cover, title,
 * completion time, read count, participant row, the childrenPalace logo, name and address, and the
 * horizontal lecturer list. It then loads a detail URL into the WebView. The lecturer list
 * dataTeacher is shared by getDes and the adapter's click handler, which opens TeacherActivity for
 * the tapped lecturer.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.KcRecordTeacherAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.CourseCompletionBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.NestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class KeChengRecordDesActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_scan)
    TextView tvScan;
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
    @BindView(R.id.iv_gong)
    CircleImageView ivGong;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_gong)
    TextView tvGong;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rcv_teacher)
    RecyclerView rcvTeacher;
    @BindView(R.id.wv_des)
    WebView wvIntro;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;

    /**
     * Four avatar slots in fixed order, civ1 to civ4. showUser indexes into this list by
     * participant position, so initViews must fill it before any response is handled.
     */
    private List<CircleImageView> users = new ArrayList<>();

    /**
     * Course id from the launching intent. It stays null when the intent has no extras, and getDes
     * still sends it in that case.
     */
    private String id;

    private KcRecordTeacherAdapter adapterTeacher;
    /**
     * Backing list for the lecturer adapter. getDes appends to it and the click listener reads it
     * by position, so both work on the same entries.
     */
    private List<CourseCompletionBean.DataBean.DetailBean.LecturerVoListBean> dataTeacher = new ArrayList<>();


    @Override
    protected int contentView() {
        return R.layout.activity_kc_record_des;
    }

    @Override
    protected void initViews() {
        // avatar slots used by showUser
        users.add(civ1);
        users.add(civ2);
        users.add(civ3);
        users.add(civ4);

        wvIntro.getSettings().setJavaScriptEnabled(true);//支持js
        wvIntro.getSettings().setDefaultTextEncodingName("utf-8");//编码设置
        wvIntro.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        wvIntro.getSettings().setUseWideViewPort(true);
        // Any link tapped in the page loads in this same WebView. Returning true tells the WebView
        // that the load was handled here.
        wvIntro.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wvIntro.loadUrl(url);
                return true;
            }
        });

        LinearLayoutManager managerTeacher = new LinearLayoutManager(this);
        // Lecturers scroll sideways in a single row.
        managerTeacher.setOrientation(RecyclerView.HORIZONTAL);
        rcvTeacher.setLayoutManager(managerTeacher);
        // The adapter gets dataTeacher itself, an empty-state layout and an item layout.
        adapterTeacher = new KcRecordTeacherAdapter(this, dataTeacher, R.layout.empty_view, R.layout.item_kc_teacher);
        rcvTeacher.setAdapter(adapterTeacher);
        adapterTeacher.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes dataTeacher directly, and the lecturer's id is passed to
                // TeacherActivity under "TEACHER_item_id".
                bundle.putString("TEACHER_item_id", dataTeacher.get(position).id);
                startActivity(TeacherActivity.class, false, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position) {
                return false;
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {

        // A null intent means no request is made. An intent without extras still triggers getDes,
        // with id left null.
        if (intent != null) {
            if (intent.getExtras() != null) {
                id = intent.getExtras().getString("kc_item_id");
            }

            getDes();
        }
    }

    private void getDes() {
        HttpUitls.onGet("student_course_completion", new OnResponeListener<CourseCompletionBean>() {
            @Override
            public void onSuccess(CourseCompletionBean response) {
                Logger.d("student_course_completion==>>", JsonUtil.getJsonFromObj(response));
                // Only code 0 with non-null data updates the screen; any other code produces no
                // visible change.
                if (response.code == 0) {
                    if (response.data != null) {

                        // Every field below is read through data.detail or data.completion, so a
                        // successful response must carry both.
                        Glide.with(context).load(response.data.detail.courseCover).into(ivPic);
                        tvTitle.setText(response.data.detail.courseName);
                        tvTime.setText(response.data.completion.completionTime);
                        tvScan.setText(response.data.completion.readNum);

                        // Example: buyCourseSum 12 shows the row with "12人参加" and up to four
                        // avatars. A value of 0 or less hides the whole row.
                        if (response.data.detail.buyCourseSum > 0) {
                            rlUser.setVisibility(View.VISIBLE);
                            tvMore.setText(response.data.detail.buyCourseSum + "人参加");
                            showUser(response.data.detail.courseRecordUserVoList);
                        } else {
                            rlUser.setVisibility(View.GONE);
                        }
                        Glide.with(context).load(response.data.detail.childrenPalaceLogo).into(ivGong);
                        tvGong.setText(response.data.detail.childrenPalaceName);
                        tvLocation.setText(response.data.detail.childrenPalaceAddress);

                        // Lecturers are appended to the existing list, and that same list is
                        // handed back to the adapter.
                        dataTeacher.addAll(response.data.detail.lecturerVoList);
                        adapterTeacher.setDatas(dataTeacher);

                        // The page body comes from a server-supplied URL, not from inline HTML.
                        wvIntro.loadUrl(response.data.completion.androidDetailUrl);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_course_completion==>>", error);
                // On failure only the log and the progress dialog are touched, and the views keep
                // their layout defaults.
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), id, RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * Shows the first min(size, 4) avatars in slot order, with icon_child as the fallback when an
     * image fails to load. With 6 participants slots 0 to 3 are filled and two are left out. With
     * 2, only civ1 and civ2 are made visible and the others keep their layout visibility.
     */
    private void showUser(List<CourseCompletionBean.DataBean.DetailBean.CourseRecordUserVoListBean> datas) {
        for (int i = 0; i < (datas.size() > 4 ? 4 : datas.size()); i++) {
            users.get(i).setVisibility(View.VISIBLE);
            Glide.with(this).load(datas.get(i).headimgurl).error(R.drawable.icon_child).into(users.get(i));
        }
    }

    /**
     * Back closes the screen. rl_right is bound to this handler, but its branch does nothing.
     */
    @OnClick({R.id.fl_back, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.rl_right:
                break;
        }
    }
}
