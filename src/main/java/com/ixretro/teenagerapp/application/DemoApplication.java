package com.ixretro.teenagerapp.application;

import android.app.Application;
import android.text.TextUtils;

import com.ixretro.teenagerapp.entity.CityBean;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbusperf.MyEventBusIndex;

import java.util.List;

/**
 * App-wide state: the login state and role, the chosen city and palace, the filter positions
 * the filter screens restore, and the WeChat and QQ SDK handles.
 */
public class DemoApplication extends Application {

    /**
     * Same id WXEntryActivity registers with, so the SendAuth and share answers come back to it.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static DemoApplication instance;

    /**
     * The local city data (assets/city.json), loaded by LaunchActivity. Null until then.
     */
    public static List<CityBean> citys;

    public IWXAPI api;
    public Tencent tencent;

    /**
     * True while a token is saved. Set at launch and by SharePrefsUtil on login/logout.
     */
    public boolean isLogin;
    /**
     * 16 (default) and 17 parent, 18 student.
     */
    public int role = 16;

    public String curCityName;
    public String curCityCode;
    public String gId;

    /**
     * Set by a bind attempt whose phone is not registered, read by the registration screens.
     */
    public String openId;
    public String openType;

    /**
     * True while a WeChat share is under way, so WXEntryActivity does not take the answer for a
     * SendAuth login.
     */
    public boolean isShare;

    /**
     * Filter positions restored by the filter screens; -1 means nothing chosen.
     */
    public int courseTypePosition = -1;
    public int courseWayPosition = -1;
    public int lastActivityTypePosition = -1;
    public int lastActivityStatusPosition = -1;
    public int lastMatchTypePosition = -1;
    public int lastMatchStatusPosition = -1;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        try {
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus already exists (a second Application in the same process, as in
            // tests); it keeps its index.
        }

        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        tencent = Tencent.createInstance(QQ_APP_ID, this);

        isLogin = !TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("token"));
        role = SharePrefsUtil.getInstance().getInt("role", 16);
    }
}
