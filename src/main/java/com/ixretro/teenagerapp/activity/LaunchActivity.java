/*
 * Splash screen that loads the bundled city data and the saved city, palace id, login state and
 * role into DemoApplication. About one second after initViews it opens the parent or student home
 * screen according to the role. A daemon Timer ticks once a second on a background thread and
 * posts to mHandler, which runs the navigation on the main thread, and onDestroy cancels both.
 */
package com.ixretro.teenagerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.CityBean;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * App启动页面
 */

public class LaunchActivity extends BaseAppCompatActivity {
    /**
     * SharedPreferences的名称
     */
    public final static String SHAREDPREFERENCES_NAME = "first_pref";

    private Intent intent;

    boolean isFirstIn = false;
    // 延迟2秒
    private static final long SPLASH_DELAY_MILLIS = 2000;
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int GO_GUANGGAO = 1002;
    private static final int GO_SKIP = 1003;


    /**
     * Counts timer ticks, one per second.
     */
    private int currentMillis=0;
    private Timer timer;

    @Override
    protected int contentView() {
        fullScreen(this);
        return R.layout.activity_launch;
    }

    @Override
    protected void initViews() {
        isFirstIn = getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("isFirstIn", true);

        // The true argument makes this a daemon thread.
        timer=new Timer(true);

        TimerTask timerTask=new TimerTask() {
            @Override
            public void run() {

                currentMillis++;

                // Ticks run at 0, 1 and 2 seconds, so the count reaches 2 on the tick at one
                // second; only then does 2 * 1000 equal SPLASH_DELAY_MILLIS, so navigation is sent
                // once even though the timer keeps ticking.
                if (currentMillis*1000 == SPLASH_DELAY_MILLIS) {
                    if (!isFirstIn) {
                        mHandler.sendEmptyMessage(GO_HOME);
                    } else {
                        mHandler.sendEmptyMessage(GO_HOME);
                    }
                }
            }
        };

        timer.schedule(timerTask,0,1000);

        try {
            // Parses the bundled city data into DemoApplication.citys, the list
            // IndexActivity.getAdCode searches first; on IOException the field is not assigned.
            DemoApplication.citys = JsonUtil.getListFromJson(JsonUtil.parse(context), CityBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Defaults are 全国 with code "0" when no city is saved and role 16 when no role is stored;
        // login counts as present when a token is stored.
        DemoApplication.getInstance().curCityName = SharePrefsUtil.getInstance().getString("index_cityname", "全国");
        DemoApplication.getInstance().curCityCode = SharePrefsUtil.getInstance().getString("index_citycode", "0");
        DemoApplication.getInstance().gId = SharePrefsUtil.getInstance().getString("index_gongid");
        DemoApplication.getInstance().isLogin = !TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("token"));
        DemoApplication.getInstance().role = SharePrefsUtil.getInstance().getInt("role", 16);

        Logger.e("initParams","curCityName="+ DemoApplication.getInstance().curCityName);
        Logger.e("initParams","curCityCode="+ DemoApplication.getInstance().curCityCode);
        Logger.e("initParams","gId="+ DemoApplication.getInstance().gId);
        Logger.e("initParams","isLogin="+DemoApplication.getInstance().isLogin);
        Logger.e("initParams","role="+DemoApplication.getInstance().role);
    }

    /**
     * Handler:跳转到不同界面
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // GO_HOME and GO_GUIDE both open the home screen, and other codes are ignored.
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    goHome();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void goHome() {
        // Login state is read again at navigation time; roles 16 and 17 open ParentIndexActivity
        // and any other role opens StudentIndexActivity.
        DemoApplication.getInstance().isLogin = !TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("token"));
        if(DemoApplication.getInstance().role==16||DemoApplication.getInstance().role==17){
            startActivity(ParentIndexActivity.class,true);
        }else{
            startActivity(StudentIndexActivity.class,true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and clearing queued messages stops a navigation that would
        // otherwise fire after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
