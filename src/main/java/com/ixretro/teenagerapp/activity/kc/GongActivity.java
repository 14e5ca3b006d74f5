/*
 * Loads one record's details by the id in the intent extra "kc_gong" and shows its logo, name,
 * address, phone and contact, plus a web page loaded from the returned URL. Touch moves on the
 * scroll view accumulate upward drag distance in s, clamped between 0 and 300, and set the top
 * title's alpha to s/300. The status bar turns white at 300 and red at 0. The scroll listener sets
 * isShow while the anchor view target_nav is visible, and only then can a downward drag reduce s.
 * The share button uses the loaded data and does nothing before the fetch succeeds.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.GongBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.NestedScrollView;
import com.ixretro.teenagerapp.widge.ShareSomething;

public class GongActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.wv_des)
    WebView wvDes;
    @BindView(R.id.top_title)
    View topTitle;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.target_nav)
    LinearLayout targetNav;
    @BindView(R.id.horizontal_content)
    LinearLayout horizontalContent;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    /**
     * Null until the fetch succeeds.
     */
    private GongBean.DataBean data;
    private String gongId;
    /**
     * Last touch Y seen in the current gesture; 0 means none has been recorded yet.
     */
    float sy = 0;
    /**
     * Accumulated upward drag in pixels, kept between 0 and 300; the top title's alpha is s/300.
     */
    float s = 0;
    /**
     * 1 after an upward move, 2 after a downward move, 0 after DOWN or UP.
     */
    int isUp = 0;
    //记录 nav是否显示
    boolean isShow;

    @Override
    protected void initViews() {
        // The top title starts fully transparent and fades in as the content is dragged up.
        topTitle.setAlpha(0);

        scrollview.setFixListener(new NestedScrollView.OnFixListener() {
            @Override
            public void onDismiss() {
                // Hides the title without resetting s, so the next move event sets the alpha from
                // s again.
                if (topTitle.getAlpha() > 0) {
                    topTitle.setAlpha(0);
                }
            }

            @Override
            public void onFix() {

            }
        });

        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // getLocalVisibleRect overwrites rect with the anchor's visible part and returns
                // false once target_nav is completely scrolled out of view.
                Rect rect = new Rect();
                v.getHitRect(rect);
                //锚点
                View stickyView = v.findViewById(R.id.target_nav);
                if (stickyView.getLocalVisibleRect(rect)) {
                    //当锚点没有完全到顶的时候 可以拖动页面变化的时候
                    isShow = true;
                } else {
                    isShow = false;
                }
            }
        });

        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false below lets the scroll view still handle every event itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        sy = 0;
                        isUp = 0;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        sy = event.getY();
                        isUp = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // If no DOWN was recorded, the first MOVE becomes the starting point, so
                        // it adds no distance.
                        if (sy == 0) {
                            sy = event.getY();
                        }

                        // Finger moving up: from sy=500 to y=420 adds 80 to s. When the clamp
                        // reaches 300, the status bar turns white.
                        if (sy - event.getY() > 0) {
                            isUp = 1;
                            s = s + (sy-event.getY());
                            s = s > 300 ? 300 : s;
                            if (s == 300) {
                                setStatusBar(Color.WHITE);
                            }
                        }
                        // Downward drags lower s only while the anchor is visible, so the title
                        // stays opaque until the anchor comes back. For example, s=300 with a move
                        // of -120 gives 180, which is alpha 0.6.
                        if (sy - event.getY() < 0) {
                            isUp = 2;
                            if (isShow) {
                                s = s + (sy-event.getY());
                                s = s <= 0 ? 0 : s;
                                if (s == 0) {
                                    setStatusBar(Color.RED);
                                }
                            }
                        }

                        topTitle.setAlpha(s / 300);
                        // Updating sy makes each MOVE add only the distance since the previous
                        // event.
                        sy = event.getY();
                        break;
                }
                return false;
            }
        });

        wvDes.getSettings().setJavaScriptEnabled(true);
        wvDes.getSettings().setDefaultTextEncodingName("utf-8");
        wvDes.getSettings().setLoadWithOverviewMode(true);
        wvDes.getSettings().setUseWideViewPort(true);
        // Links open in this same WebView; returning true stops the system from handling the URL.
        wvDes.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wvDes.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadDatas(Intent data) {
        if (data != null && data.getExtras() != null) {
            // A missing extra leaves gongId null, and the request is still sent.
            gongId = data.getExtras().getString("kc_gong");
            getDes();
        }
    }

    private void getDes() {
        showProgressDialog();
        HttpUitls.onGet("student_palace", new OnResponeListener<GongBean>() {

            @Override
            public void onSuccess(GongBean data) {
                Logger.d("student_palace==>>", JsonUtil.getJsonFromObj(data));
                if (data.code == 0) {
                    GongActivity.this.data = data.data;
                    // Glide shows icon_logo when the logo fails to load.
                    Glide.with(context).load(data.data.logo).error(R.mipmap.icon_logo).into(ivLogo);
                    tvName.setText(data.data.palaceName);
                    tvLocation.setText(data.data.palaceAddress);
                    tvPhone.setText(data.data.contactPhone + " " + data.data.contactName);
                    wvDes.loadUrl(data.data.androidDetailUrl);
                } else {
                    showMsg(data.msg);
                }
                // The progress dialog is dismissed on the success path, the error-code path and
                // the failure path.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String ex) {
                Logger.d("student_palace==>>", ex);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), gongId, RequestFactory.getInstance().getRequest(new PublicReqBean())
        );
    }

    @Override
    protected int contentView() {
        return R.layout.activity_gong;
    }

    @OnClick({R.id.fl_back, R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View v) {
        // Both back ids close the screen; share only proceeds once data has loaded.
        switch (v.getId()) {
            case R.id.iv_share:
                // nothing to share until the details have loaded
                if (data != null) {
                    // Shares the name, description and logo together with a fixed link.
                    new ShareSomething(GongActivity.this).forShare(data.palaceName, data.palaceDesc, "http://www.share-site.example/", data.logo);
                }
                break;
            case R.id.iv_back:
            case R.id.fl_back:
                finish();
                break;
        }
    }
}
