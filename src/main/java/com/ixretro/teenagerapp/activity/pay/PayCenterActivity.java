/*
 * Base class for screens that take payments through Alipay or WeChat Pay: subclasses call
 * startAliPay or startWeChatPay and override paySuccess. Alipay's blocking payV2 runs on a new
 * thread, and its result map is posted to mHandler on the main thread. The WeChat outcome arrives
 * later as a WXPayResultBean that EventBus delivers to messageEventBus. Both paths show a message
 * and call paySuccess only on success; initViews must run for msgApi to exist, and EventBus
 * registration happens in onResume.
 */
package com.ixretro.teenagerapp.activity.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.PayResult;
import com.ixretro.teenagerapp.entity.WXPayInfoBean;
import com.ixretro.teenagerapp.entity.WXPayResultBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PayCenterActivity extends BaseAppCompatActivity {

    /**
     * what value marking Alipay result messages sent to mHandler.
     */
    protected static final int SDK_PAY_FALIPAY = 1;
    protected static final int SDK_PAY_WX = 1;



    protected IWXAPI msgApi;




    /**
     * Built on the constructing thread's Looper, which for an activity field is the main thread,
     * so handleMessage may show messages and touch the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FALIPAY) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                //支付返回结果解析
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Log.d("支付宝回调",payResult.toString());
                // "6001" is reported as a cancellation and any other status as a failure; only
                // "9000" reaches paySuccess.
                switch (resultStatus){
                    case "9000":
                        showMsg("支付成功");
                        paySuccess();
                        break;
                    case "6001":
                        showMsg("您取消了支付");
                        break;

                    default:
                        showMsg("支付失败!!!");
                }
            }
        }
    };

    @Override
    protected void initViews() {
        Log.d("PayCenterActivity","PayCenterActivity.onCreate()==================");
        // Creates the WeChat API object and registers the app id. A subclass that overrides
        // initViews without calling super leaves msgApi null, and startWeChatPay then reports a
        // failure.
        msgApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    protected void startAliPay(final String payInfo) {


        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; its result map travels back in msg.obj.
                PayTask aliPay = new PayTask(PayCenterActivity.this);
                Message msg = Message.obtain();
                msg.what = SDK_PAY_FALIPAY;
                msg.obj = aliPay.payV2(payInfo, true);
                mHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    protected void startWeChatPay(WXPayInfoBean wxPayInfoBean) {

        // An empty err_code means the server returned a usable prepay order; otherwise
        // err_code_des is shown and nothing is sent to WeChat.
        if (TextUtils.isEmpty(wxPayInfoBean.err_code)) {
            PayReq req = new PayReq();
            req.appId = wxPayInfoBean.appId;
            req.partnerId = wxPayInfoBean.partnerId;
            req.prepayId = wxPayInfoBean.prepay_id;
            req.packageValue = "Sign=WXPay";
            req.nonceStr = wxPayInfoBean.nonceStr;
            req.timeStamp = wxPayInfoBean.timeStamp;
            req.sign = wxPayInfoBean.paySign;
            if(msgApi==null){
                showMsg("调用微信支付失败");
            }else if(!msgApi.sendReq(req)){
                showMsg("调用微信支付失败");
            }
        } else {
            showMsg(wxPayInfoBean.err_code_des);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(WXPayResultBean result) {
        Log.d("PayCenterActivity","支付结果了==" + result.resultCode);
        // Code 0 is success, -2 cancellation and -1 failure; any other code shows nothing.
        if(result.resultCode==0){
            showMsg("支付成功");
            paySuccess();
        }else  if(result.resultCode==-2){
            showMsg("您取消了支付");
        }else  if(result.resultCode==-1){
            showMsg("支付失败!!!");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if(!EventBus.getDefault().isRegistered(PayCenterActivity.this)) {
            Log.d("PayCenterActivity","PayCenterActivity.onResume()==================");
            EventBus.getDefault().register(PayCenterActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only on destroy keeps results flowing while the activity is paused, e.g.
        // while the WeChat app is in front.
        EventBus.getDefault().unregister(PayCenterActivity.this);
    }

    /**
     * Empty hook called after a successful Alipay or WeChat payment; subclasses override it to
     * react.
     */
    protected void paySuccess() {

    }
}
