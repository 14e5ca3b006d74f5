/*
 * Shows the completion details of a match-type activity. loadDatas reads an id and an optional
 * endpoint name from the launching intent. getDetail fetches the record from that endpoint, and
 * setData copies the response into the bound views and loads the intro page into the WebView. The
 * url field is state that loadDatas may overwrite before getDetail reads it, so one screen serves
 * different completion endpoints; the history screen, for example, opens it with
 * "student_match_completion". Taps on the back and share icons go through onViewClicked.
 */
package com.ixretro.teenagerapp.activity.match;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.MatchCompletionBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ActivityDetailReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.ixretro.teenagerapp.utils.FormatUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.utils.UserListImgLayout;

/**
 * 比赛类完成详情
 */
public class MatchCompletionActivity extends BaseAppCompatActivity {


    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.iv_user_imgs)
    UserListImgLayout ivUserImgs;
    @BindView(R.id.tv_join_count)
    TextView tvJoinCount;
    @BindView(R.id.tv_charge_)
    TextView tvCharge;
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
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.wv_intro)
    WebView wvIntro;

    //这个类是复用的 如果传过来的有URL 就用这个 不然就用默认
    private String url = "student_activity_completion";

    @Override
    protected void initViews() {
        super.initViews();
        // Turns on JavaScript, sets UTF-8 as the default text encoding, and enables wide viewport
        // with overview mode so pages are scaled to the view width.
        wvIntro.getSettings().setJavaScriptEnabled(true);
        wvIntro.getSettings().setDefaultTextEncodingName("utf-8");
        wvIntro.getSettings().setLoadWithOverviewMode(true);
        wvIntro.getSettings().setUseWideViewPort(true);
        // Every link the page follows is loaded again in this same WebView and true is returned,
        // so navigation stays inside the screen.
        wvIntro.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wvIntro.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Activity id from the "id" extra, sent with the detail request; it is null when the extra is
     * absent.
     */
    protected String id;

    @Override
    protected void loadDatas(Intent intent) {
        // With a null intent no request is made and the views keep their layout defaults.
        if (intent != null) {
            id = intent.getStringExtra("id");
            String extraUrl = intent.getStringExtra("url");
            // Only a non-null extra replaces the default endpoint; an empty string would still
            // replace it.
            if (extraUrl != null) {
                url = extraUrl;
            }
            getDetail();
        }
    }

    private void getDetail() {
        showProgressDialog();
        // The request carries the stored token, the id, and an ActivityDetailReq built from the
        // stored student id, which is an empty string when unset. The progress dialog shown above
        // is dismissed on both success and failure.
        HttpUitls.onGet(url, new OnResponeListener<MatchCompletionBean>() {
            @Override
            public void onSuccess(MatchCompletionBean bean) {
                Logger.d(url + "==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                setData(bean.data);
            }

            @Override
            public void onFailed(String message) {
                // On failure the message is only logged; the screen stays unfilled and no toast
                // appears.
                Logger.d(url + "==>>", message);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), id, RequestFactory.getInstance().getRequest(new ActivityDetailReq(SharePrefsUtil.getInstance().getString("studentid", ""))));

    }

    /**
     * Fills the screen from one response. The completion part (detail page URL, completion time,
     * read count) is checked for null before use, and each of its pieces is applied only when
     * present.
     */
    private void setData(MatchCompletionBean.DataBean bean) {
        ivUserImgs.setImg(bean.detail.userList);

        if (bean.completion != null && bean.completion.androidDetailUrl != null) {
            wvIntro.loadUrl(bean.completion.androidDetailUrl);
        }

        if (bean.completion != null) {
            tvTime.setText(bean.completion.completionTime);
            tvRead.setText(bean.completion.readNum + "人阅读");
        }
        //活动封面
        ImageLoadUtil.getInstance().with(this).load(bean.detail.activityCover).into(ivTopBg);
        //活动名字
        tvTitle.setText(bean.detail.activityName);
        //活动参与人数
        tvJoinCount.setText(bean.detail.buyActivitySum + "人参加");
        //活动负责人
        tvChargeMan.setText(bean.detail.lecturerName);
        //手机
        tvChargeManTel.setText(bean.detail.lecturerPhone);

        //活动时间
        String startTime = FormatUtils.chageFormart(bean.detail.activityStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日");
        // Both ends are parsed as "yyyy-MM-dd HH:mm:ss". The start keeps the year while the end
        // shows only month and day, and the two are joined with a hyphen into one range.
        String endTime = FormatUtils.chageFormart(bean.detail.activityEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日");
        tvActivityTime.setText(startTime + "-" + endTime);

        //活动地址
        tvActivityAddress.setText(bean.detail.activityAddress);

        //活动地址图片
        ImageLoadUtil.getInstance().with(this).load(bean.detail.childrenPalaceLogo).into(ivAddress);
        //活动地址文字1
        tvActivityAddressTitle.setText(bean.detail.childrenPalaceName);
        //活动地址文字2
        tvActivityAddressDetail.setText(bean.detail.childrenPalaceAddress);

    }

    @Override
    protected int contentView() {
        return R.layout.activity_match_completion;
    }

    /**
     * Back closes the screen; share shows a toast with the text "分享".
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                MyToast.show("分享");
                break;
        }
    }
}
