/*
 * Receives WeChat Open SDK callbacks: onCreate and onNewIntent hand the launching intent to an
 * IWXAPI, which calls back onResp on this activity. onResp turns each result code into an EventBus
 * post and then finishes the activity. A successful response while the application is not in share
 * mode is treated as a SendAuth login, and its code goes to getOpenid. getOpenid requests the
 * openid over HTTP and posts the parsed bean as event (3, 31). Every failure path, including a
 * cancelled, denied or unsupported request and a failed or rejected openid call, posts the same
 * (3, 32, null) event.
 */
package com.ixretro.teenagerapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.WxOpenIdBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false turns off the SDK's signature check for the calling app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        try {
            Intent intent = getIntent();
            // handleIntent dispatches to onReq or onResp on this handler; any exception is only
            // printed, not rethrown.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests arriving from WeChat are not acted on.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                EventBus.getDefault().post(new EventBusBean<>(3, 32, null));
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                EventBus.getDefault().post(new EventBusBean<>(3, 32, null));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new EventBusBean<>(3, 32, null));
                break;
            case BaseResp.ErrCode.ERR_OK:
                // In share mode a success posts nothing and the activity just finishes; only login
                // responses carry a code, which makes the SendAuth.Resp cast valid.
                if (!DemoApplication.getInstance().isShare) {
                    String code = ((SendAuth.Resp) resp).code;
                    getOpenid(code);
                }
                break;
            default:
                EventBus.getDefault().post(new EventBusBean<>(3, 32, null));
                break;
        }
        // This runs on every branch, before the asynchronous openid call completes, so its result
        // reaches listeners through EventBus rather than through this activity.
        finish();
    }

    /**
     * 调用微信接口获取OpenId
     */
    private void getOpenid(String code) {
        // The trailing arguments are passed in order as app id, app secret, the login code and the
        // grant type "authorization_code".
        HttpUitls.onGet("getOpenid", new OnResponeListener<WxOpenIdBean>() {
            @Override
            public void onSuccess(WxOpenIdBean bean) {
                Logger.d("getOpenid==>>", JsonUtil.getJsonFromObj(bean));
                // Only errcode 0 posts the bean. A transport failure in onFailed logs and posts
                // the failure event.
                if (bean.errcode == 0) {
                    EventBus.getDefault().post(new EventBusBean<>(3, 31, bean));
                } else {
                    EventBus.getDefault().post(new EventBusBean<>(3, 32, null));
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("getOpenid==>>", msg);
                EventBus.getDefault().post(new EventBusBean<>(3, 32, null));
            }
        }, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the newest callback
        // when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);

    }
}
