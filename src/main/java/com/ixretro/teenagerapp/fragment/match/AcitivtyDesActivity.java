/*
 * Shows an activity detail screen: loadDatas reads the activity id from the launching intent and
 * getDes requests the detail with the stored token, that id and the stored student id. A progress
 * dialog covers the request and is dismissed in both callbacks. On success the response is logged,
 * and a non-zero code shows the server message. Clicks on the bound views reach onViewClicked,
 * where a back click closes the screen.
 */
package com.ixretro.teenagerapp.fragment.match;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.ActivityDetailBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ActivityDetailReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;
import com.ixretro.teenagerapp.widge.NestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AcitivtyDesActivity extends BaseAppCompatActivity {
    @BindView(R.id.view_state)
    View viewState;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.target_nav)
    FrameLayout targetNav;
    @BindView(R.id.stb_nav)
    SlidingTabLayout stbNav;
    @BindView(R.id.vp_data)
    AutoHeightViewPager vpData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.horizontal_content)
    LinearLayout horizontalContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.horizontal_content_new)
    LinearLayout horizontalContentNew;
    @BindView(R.id.ll_nav)
    LinearLayout llNav;
    @BindView(R.id.tv_record_num)
    TextView tvRecordNum;
    @BindView(R.id.tv_atime)
    TextView tvAtime;
    @BindView(R.id.iv_gong)
    ImageView ivGong;
    @BindView(R.id.tv_alocation)
    TextView tvAlocation;
    @BindView(R.id.tv_gong)
    TextView tvGong;
    @BindView(R.id.civ_1)
    CircleImageView civ1;
    @BindView(R.id.civ_2)
    CircleImageView civ2;
    @BindView(R.id.civ_3)
    CircleImageView civ3;
    @BindView(R.id.civ_4)
    CircleImageView civ4;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    /**
     * Set only from the intent's "id" extra, then sent as a request argument by getDes.
     */
    private String activityId;


    @Override
    protected void initViews() {

    }


    @Override
    protected void loadDatas(Intent intent) {
        // With no intent or no extras, no request is made and no progress dialog appears.
        if (intent != null && intent.getExtras() != null) {
            activityId = intent.getExtras().getString("id");
            getDes();
        }
    }

    private void getDes() {
        // Shown before the call; both onSuccess and onFailed dismiss it, so neither path leaves it
        // showing.
        showProgressDialog();
        HttpUitls.onGet("student_activity_detail", new OnResponeListener<ActivityDetailBean>() {
            @Override
            public void onSuccess(ActivityDetailBean response) {
                Logger.d("student_activity_detail==>>",JsonUtil.getJsonFromObj(response));
                dismissProgressDialog();
                // A code of 0 is the success case; any other code shows the server's msg text to
                // the user.
                if(response.code!=0){
                    showMsg(response.msg);
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.d("student_activity_detail==>>",message);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), activityId, RequestFactory.getInstance().getRequest(new ActivityDetailReq(SharePrefsUtil.getInstance().getString("studentid",""))));
    }

    /**
     * The four click targets are given as raw resource ids; every click reaches this single
     * method.
     */
    @OnClick({2131296623, 2131296663, 2131296747, 2131297166})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back id is handled; a click on any other listed view falls through to
            // default and does nothing.
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int contentView() {
        // Layout resource for this activity, handed to the base class through this override.
        return R.layout.activitymatch_des;
    }
}
