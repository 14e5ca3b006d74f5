/*
 * Settings screen. It shows the user's phone number and whether WeChat and QQ accounts are linked,
 * plus the app version and cache size. It also lets the user change the password, clear the cache,
 * check for updates and log out. Each network call shows a progress dialog, sends the stored
 * token, and hides the dialog in both the success and the failure callback. A successful logout
 * clears the stored user info, opens the login screen, broadcasts a logout event on EventBus and
 * closes this screen.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.LoginUserInfoBean;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.entity.UpdateBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.request.UpdateReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CleanDataUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.utils.VserionNameUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount;
    @BindView(R.id.tv_qq_account)
    TextView tvQqAccount;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_check_update)
    TextView tvCheckUpdate;

    @Override
    protected int contentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, getString(R.string.setting));
        setStatusBar(0xFFFFFFFF);
        //设置版本号
        tvCheckUpdate.setText("当前版本：" + VserionNameUtil.getVersionName(this));
        //设置缓存大小
        String totalCacheSize = CleanDataUtils.getTotalCacheSize((Context) this);
        // The cache size is computed on the main thread while the screen is being built, so the
        // label is correct as soon as it appears.
        tvClearCache.setText(totalCacheSize);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // The user info request is sent on every loadDatas call, so the labels are refreshed each
        // time the screen loads data.
        getLoginUserInfo();
    }

    /**
     * The actual listener wiring is done in SettingActivity_ViewBinding. Each id listed here
     * reaches this method through it.
     */
    @OnClick({R.id.ll_modify_password, R.id.ll_wechat_account, R.id.ll_mobile,R.id.ll_qq_account, R.id.ll_clear_cache, R.id.ll_check_update, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_password: {
                startActivity(ChangePwdActivity.class, false);
                break;
            }
            // After the cache is cleared, the size is computed again so the label shows what is
            // left rather than the old total.
            case R.id.ll_clear_cache: {
                //清除缓存逻辑
                CleanDataUtils.clearAllCache((Context) this);
                //设置缓存大小
                String totalCacheSize = CleanDataUtils.getTotalCacheSize((Context) this);
                tvClearCache.setText(totalCacheSize);
                break;
            }
            case R.id.ll_check_update: {
                checkUpdate();
                break;
            }
            case R.id.tv_out: {
                // Logout starts only from the confirm button; dismissing the dialog leaves the
                // session as it is.
                new XPopup.Builder(SettingActivity.this).asConfirm("退出登录", "您是否确定退出登录?",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                out();
                            }
                        }).show();
                break;
            }
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The installed version code is sent to the server and also compared with the reply. For
        // example, an installed version of 5 and a server version of 6 bring up the prompt, while
        // 6 against 6 does nothing and shows no message.
        int versionCode = VserionNameUtil.getVersionCode(this);
        showProgressDialog();
        HttpUitls.onGet("app_update", new OnResponeListener<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
                Logger.d("app_update==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                if (bean.code == 0) {
                    //跳转更新
                    if(versionCode<bean.data.versionCode){
                        //弹出提示框
                        new XPopup.Builder(SettingActivity.this).asConfirm("提示", "检测到有新版本，要去更新吗？",
                            () -> {
                                // An implicit ACTION_VIEW intent hands appUpdateUrl to whatever
                                // app on the device handles that URL.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(bean.data.appUpdateUrl);
                                intent.setData(content_url);
                                startActivity(intent);
                        }).show();
                    }
                } else {
                    // A non-zero code shows the server's message. A failed request only hides the
                    // progress dialog, so the user sees no error.
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String err) {
                Logger.d("app_update==>>", err);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new UpdateReq(String.valueOf(versionCode))));
    }

    /**
     * 获取用户信息
     */
    private void getLoginUserInfo() {
        showProgressDialog();
        HttpUitls.onGet("get_login_user_info", new OnResponeListener<LoginUserInfoBean>() {
            @Override
            public void onSuccess(LoginUserInfoBean bean) {
                Logger.d("get_login_user_info==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                // On code 0 the phone number is shown as returned. Each linked-account label reads
                // "已绑定" when its field is non-empty and "未绑定" when it is null or empty; the two
                // ternaries are written in opposite orders but follow the same rule.
                if (bean.code == 0) {
                    //绑定手机号
                    tvMobile.setText(bean.data.telphone);
                    //绑定微信
                    tvWechatAccount.setText(TextUtils.isEmpty(bean.data.weixin)?"未绑定":"已绑定");
                    //绑定QQ
                    tvQqAccount.setText(!TextUtils.isEmpty(bean.data.qq)?"已绑定":"未绑定");
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String err) {
                Logger.d("get_login_user_info==>>", err);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * 退出登录
     */
    private void out() {
        showProgressDialog();
        // Logout is a POST with an empty public request body; the token goes in the same way as
        // for the GET calls.
        HttpUitls.onPost("student_user_logout", new OnResponeListener<PostSuccBean>() {
            @Override
            public void onSuccess(PostSuccBean bean) {
                Logger.d("student_user_logout==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                // The local user info is cleared only after the server confirms with code 0. A
                // failure or non-zero code leaves the stored login in place.
                if (bean.code == 0) {
                    //退出成功
                    showMsg("退出成功");
                    //清空本地用户信息
                    SharePrefsUtil.getInstance().delectedUserInfo();
                    //跳转登录页
                    startActivity(LoginActivity.class, true);
                    //发送退出登录事件
                    EventBus.getDefault().post(new EventBusBean<>(0, 1, "退出登录"));
                    // The logout event is posted before this screen finishes, so other subscribers
                    // learn of the logout even though this activity is closing.
                    finish();
                } else {
                    // Unlike the other failure paths here, this one shows the server's message
                    // through MyToast instead of showMsg.
                    MyToast.show(bean.msg);
                }
            }

            @Override
            public void onFailed(String err) {
                Logger.d("student_user_logout==>>", err);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new PublicReqBean()));
    }
}
