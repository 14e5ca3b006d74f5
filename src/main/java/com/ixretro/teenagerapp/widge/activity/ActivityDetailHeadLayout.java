/*
 * Fills a detail-screen header from either an activity bean or a match bean, using one inflated
 * layout whose views ButterKnife binds. Both setData overloads first reset the shared views, then
 * switch on a status code from 0 to 4 to choose the tip text and whether the countdown row or the
 * finished row shows; some statuses start a live CountDownManager count through startTime. As a
 * LifecycleObserver the header cancels that count on ON_DESTROY. The id saved by setData or
 * initId, together with the type saved by setData, decides which history screen the expand row
 * opens.
 */
package com.ixretro.teenagerapp.widge.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.match.ActivityHistoryRecordActivity;
import com.ixretro.teenagerapp.activity.match.MatchHistoryRecordActivity;
import com.ixretro.teenagerapp.activity.match.base.BaseRecordHistoryActivity;
import com.ixretro.teenagerapp.entity.ActivityDetailBean;
import com.ixretro.teenagerapp.entity.MatchDetailBean;
import com.ixretro.teenagerapp.entity.UserListBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.ixretro.teenagerapp.utils.CountDownManager;
import com.ixretro.teenagerapp.utils.FormatUtils;
import com.ixretro.teenagerapp.utils.UserListImgLayout;

import java.util.ArrayList;

public class ActivityDetailHeadLayout extends FrameLayout implements LifecycleObserver {


    @BindView(R.id.rl_finish)
    ConstraintLayout rlFinish;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.wv_intro)
    WebView wvIntro;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_join_count)
    TextView tvJoinCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_finish)
    TextView tvPriceFinish;
    @BindView(R.id.tv_charge_man)
    TextView tvChargeMan;
    @BindView(R.id.tv_charge_man_tel)
    TextView tvChargeManTel;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_activity_address)
    TextView tvActivityAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_activity_address_title)
    TextView tvActivityAddressTitle;
    @BindView(R.id.tv_activity_address_detail)
    TextView tvActivityAddressDetail;
    @BindView(R.id.tv_activity_record_count)
    TextView tvActivityRecordCount;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_match_type)
    TextView tvMatchType;
    @BindView(R.id.rl_count_down)
    ConstraintLayout rlCountDown;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_count_down_time)
    TextView tvCountDownTime;
    @BindView(R.id.tv_ls)
    TextView tvLs;
    @BindView(R.id.tv_mf)
    TextView tvMF;
    @BindView(R.id.tv_activity_address_)
    TextView tvActivityAddress__;
    @BindView(R.id.tv_activity_time_)
    TextView tvActivityTime__;
    @BindView(R.id.iv_user_imgs)
    UserListImgLayout ivUserImgs;
    @BindView(R.id.cbrb_kc)
    CBRatingBar cbrbActivity;
    @BindView(R.id.ll_activity_expand)
    LinearLayout llActivityExpand;

    /**
     * Record id handed to the history screen on click; written by either setData overload or by
     * initId, whichever ran last, and null until one of them runs.
     */
    private String id;

    /**
     * Created on the first startTime call and reused after that; stays null if no status needing a
     * live count was ever shown.
     */
    private CountDownManager count;

    /**
     * Type from the last setData call: the match overload labels 0 as a personal event and any
     * other value as a team event, and the click handler opens the activity history only for 2.
     */
    private int mType;
    private ArrayList<UserListBean> lists = new ArrayList<>();
    /**
     * Captured in init, before any setData call can overwrite tvTip.
     */
    private CharSequence defaultTip;

    public ActivityDetailHeadLayout(Context context) {
        super(context);
        init(context);
    }

    public ActivityDetailHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActivityDetailHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. inflate adds the layout as children of this view, which must
     * happen before ButterKnife.bind so the bound ids resolve, and tvTip must be bound before its
     * text is read.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_activity_detail_head, this);
        ButterKnife.bind(this);
        defaultTip = tvTip.getText();
        wvIntro.getSettings().setJavaScriptEnabled(true);//启用javascript 支持js代码
        wvIntro.getSettings().setDefaultTextEncodingName("utf-8");
        wvIntro.getSettings().setLoadWithOverviewMode(true);
        wvIntro.getSettings().setUseWideViewPort(true);
        // Returning true tells the WebView the app handled the URL itself; loading it back into
        // wvIntro keeps followed links inside this header.
        wvIntro.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wvIntro.loadUrl(url);
                return true;//需要返回true
            }
        });
    }


    /**
     * Counts from now to the given time, parsed with the pattern yyyy-MM-dd HH:mm:ss; a time 90
     * seconds ahead gives sub = 90000 milliseconds.
     */
    private void startTime(String time) {
        // One manager per header, so a new count replaces the running one.
        if (count == null) {
            count = new CountDownManager();
        }


        // A time already in the past counts as zero.
        long sub = FormatUtils.str2Millis(time, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        count.startCount(tvCountDownTime, Math.max(0L, sub), "M月d天HH时mm分ss秒", "");
        // When the count ends, the text is set to an all-zero reading in the same day, hour,
        // minute and second form.
        count.setOnFinishedListener(new CountDownManager.OnFinishedListener() {
            @Override
            public void onFinished() {
                tvCountDownTime.setText("0天0时0分0秒");
            }
        });
    }


    /** The count stops with the screen that holds this header. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stopCount() {
        if (count != null) {
            count.cancel();
        }
    }

    /**
     * Shows an activity. The countdown row, finished row and match label are reset first, so a
     * status shown by an earlier call does not linger; only status 4 brings up the finished row.
     */
    public void setData(ActivityDetailBean.DataBean bean, int type) {
        mType = type;

        tvLs.setText(R.string.activity_expand_record);
        ivUserImgs.setImg(bean.userList);
        tvMatchType.setVisibility(GONE);
        tvCountDownTime.setVisibility(VISIBLE);
        rlCountDown.setVisibility(VISIBLE);
        rlFinish.setVisibility(GONE);
        switch (bean.activityStatus) {
            // Status 0 shows static text built once from applyStartTime by timeForDay; it does not
            // tick.
            case 0://活动准备中
                tvTip.setText("活动准备中");
                tvCountDownTime.setText("距离报名时间还有" + FormatUtils.timeForDay(bean.applyStartTime, "yyyy-MM-dd HH:mm:ss"));
                break;
            // This case restores the tvTip text the layout was inflated with.
            case 1://报名中
                tvTip.setText(defaultTip);
                // Statuses 1 and 2 start a live count, to the application end and to the activity
                // start respectively.
                startTime(bean.applyEndTime);
                break;
            case 2://活动未开始
                tvTip.setText("距离活动开始还有");
                startTime(bean.activityStartTime);
                break;
            case 3: //活动中
                // Status 3 shows the date range instead of a count: the start with its year, the
                // end with month and day only.
                tvTip.setText("活动时间");
                tvCountDownTime.setText(FormatUtils.chageFormart(bean.activityStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日") + "-" + FormatUtils.chageFormart(bean.activityEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日"));
                break;
            case 4:
                tvTip.setText("已结束");
                tvCountDownTime.setVisibility(GONE);
                rlCountDown.setVisibility(GONE);
                rlFinish.setVisibility(VISIBLE);
                break;
            // Any other status keeps the reset visibility and leaves tvTip with whatever text it
            // held before.
            default:
                break;
        }
        id = bean.id;
        tvActivityTime__.setText("活动时间");
        tvActivityAddress__.setText("活动地址");
        ImageLoadUtil.getInstance().with(getContext()).load(bean.activityCover).into(ivTopBg);
        wvIntro.loadUrl(bean.androidDetailUrl);
        tvTitle.setText(bean.activityName);
        tvType.setText(bean.activityCategoryName);
        tvJoinCount.setText(bean.buyActivitySum + "人参加");
        tvPrice.setText(bean.activityPrice + "");
        tvPriceFinish.setText(bean.activityPrice + "");
        tvChargeMan.setText(bean.lecturerName);
        tvChargeManTel.setText(bean.lecturerPhone);
        tvActivityTime.setText(FormatUtils.chageFormart(bean.activityStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日") + "-" + FormatUtils.chageFormart(bean.activityEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日"));
        tvActivityAddress.setText(bean.activityAddress);
        ImageLoadUtil.getInstance().with(getContext()).load(bean.childrenPalaceLogo).into(ivAddress);
        tvActivityAddressTitle.setText(bean.childrenPalaceName);
        tvActivityAddressDetail.setText(bean.childrenPalaceAddress);
        tvActivityRecordCount.setText(bean.historyRecordSum + "");
        // A null review score shows as 0.0 here and as zero stars below.
        tvMark.setText(bean.activityReviewScore == null ? "0.0" : bean.activityReviewScore + "");
        tvNum.setText("共有" + bean.activityReviewSum + "人评价");
        Typeface mtypeface = ResourcesCompat.getFont(getContext(), R.font.bebasneue);
        tvMark.setTypeface(mtypeface);
        tvMF.setTypeface(mtypeface);
        // A failure while setting the stars is only printed; every other view has already been
        // filled by then.
        try {
            cbrbActivity.setStarProgress(bean.activityReviewScore == null ? 0.0f : bean.activityReviewScore.floatValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a match in the same views. Unlike the activity overload it shows the type label, and
     * only status 1 starts a live count; status 2 gets static text from timeForDay, as status 0
     * does.
     */
    public void setData(MatchDetailBean.DataBean bean, int type) {
        mType = type;
        tvLs.setText(R.string.match_expand_record);
        ivUserImgs.setImg(bean.userList);
        tvMatchType.setBackgroundResource(R.drawable.bg_detail_team);
        tvMatchType.setVisibility(VISIBLE);
        if (mType == 0) {
            tvMatchType.setText("个人赛事");
        } else {
            tvMatchType.setText("团队赛事");
        }
        tvCountDownTime.setVisibility(VISIBLE);
        rlCountDown.setVisibility(VISIBLE);
        rlFinish.setVisibility(GONE);
        switch (bean.matchStatus) {
            case 0://赛事准备中
                tvTip.setText("赛事准备中");
                tvCountDownTime.setText("距离报名时间还有" + FormatUtils.timeForDay(bean.applyStartTime, "yyyy-MM-dd HH:mm:ss"));
                break;
            case 1://报名中
                tvTip.setText(defaultTip);
                startTime(bean.applyEndTime);
                break;
            case 2://赛事未开始
                tvTip.setText("赛事未开始");
                tvCountDownTime.setText("距离活动开始还有" + FormatUtils.timeForDay(bean.matchStartTime, "yyyy-MM-dd HH:mm:ss"));
                break;
            case 3: //赛事中
                tvTip.setText("赛事时间");
                tvCountDownTime.setText(FormatUtils.chageFormart(bean.matchStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日") + "-" + FormatUtils.chageFormart(bean.matchEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日"));
                break;
            case 4:
                tvTip.setText("已结束");
                tvCountDownTime.setVisibility(GONE);
                rlCountDown.setVisibility(GONE);
                rlFinish.setVisibility(VISIBLE);
                // The finished state also swaps the label to its finished background; the next
                // call resets it at the top.
                tvMatchType.setBackgroundResource(R.drawable.bg_detail_team_finish);
                break;
            default:
                break;
        }
        id = bean.id;
        // The section headings are rewritten on every call because the activity and match
        // overloads share these views.
        tvActivityTime__.setText("赛事时间");
        tvActivityAddress__.setText("赛事地址");
        ImageLoadUtil.getInstance().with(getContext()).load(bean.matchCover).into(ivTopBg);
        wvIntro.loadUrl(bean.androidDetailUrl);
        tvTitle.setText(bean.matchName);
        tvType.setText(bean.matchCategoryName);
        tvJoinCount.setText(bean.buyMatchSum + "人参加");
        tvPrice.setText(bean.matchPrice + "");
        tvPriceFinish.setText(bean.matchPrice + "");
        tvChargeMan.setText(bean.lecturerName);
        tvChargeManTel.setText(bean.lecturerPhone);
        tvActivityTime.setText(FormatUtils.chageFormart(bean.matchStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日") + "-" + FormatUtils.chageFormart(bean.matchEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日"));
        tvActivityAddress.setText(bean.matchAddress);
        ImageLoadUtil.getInstance().with(getContext()).load(bean.childrenPalaceLogo).into(ivAddress);
        tvActivityAddressTitle.setText(bean.childrenPalaceName);
        tvActivityAddressDetail.setText(bean.childrenPalaceAddress);
        tvActivityRecordCount.setText(bean.historyRecordSum + "");
        tvMark.setText(bean.matchReviewScore == null ? "0.0" : bean.matchReviewScore + "");
        tvNum.setText("共有" + bean.matchReviewSum + "人评价");
        Typeface mtypeface = ResourcesCompat.getFont(getContext(), R.font.bebasneue);
        tvMark.setTypeface(mtypeface);
        tvMF.setTypeface(mtypeface);
        try {
            cbrbActivity.setStarProgress(bean.matchReviewScore == null ? 0.0f : bean.matchReviewScore.floatValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_activity_expand})
    public void onViewClick(View v) {
        // mType 2 opens the activity history and every other value opens the match history; id is
        // passed as it stands, null if neither setData nor initId has run.
        switch (v.getId()) {
            case R.id.ll_activity_expand:
                if (mType == 2) {
                    BaseRecordHistoryActivity.startActivity(getContext(), id, ActivityHistoryRecordActivity.class);
                } else {
                    BaseRecordHistoryActivity.startActivity(getContext(), id, MatchHistoryRecordActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets only the id; any later setData call replaces it.
     */
    public void initId(String id) {
        this.id = id;
    }
}
