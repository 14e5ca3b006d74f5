package com.ixretro.teenagerapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.WXPayResultBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Target of WeChat Pay's result intent. The pay result code (0 paid, -1 failed, -2 cancelled) is
 * posted as a WXPayResultBean for PayCenterActivity, then this invisible screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /** An intent the SDK does not recognise (or no SDK at all) just closes the screen. */
    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = DemoApplication.getInstance().api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPayResultBean result = new WXPayResultBean();
            result.resultCode = resp.errCode;
            EventBus.getDefault().post(result);
        }
        finish();
    }
}
