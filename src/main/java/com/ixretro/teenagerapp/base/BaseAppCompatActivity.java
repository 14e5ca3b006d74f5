/*
 * Base activity that fixes the setup order for every screen and shares helpers for toasts, a
 * progress dialog, status bar styling and navigation. onCreate injects the background library,
 * registers the activity with ActivityManager, sets the subclass's layout, binds ButterKnife and
 * styles the window, then calls the hooks initViews, initEvents and loadDatas with the launching
 * intent, and last update_version. isFront, set in onResume and cleared in onPause, gates the
 * progress dialog, and onPause also cancels the toast and drops any open dialog. Back either exits
 * the app after a second press within two seconds or finishes the topmost unpaused activity.
 */
package com.ixretro.teenagerapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.noober.background.BackgroundLibrary;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.utils.ActivityManager;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.widge.CustomProgressDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * When true, back needs a double press and then closes every registered activity; when false,
     * back finishes the top activity.
     */
    public boolean isBackExit = false;
    public boolean isFront = false;
    protected MyToast toast;
    /**
     * A separate inflation of the same layout, not the tree that setContentView puts on screen, so
     * views found in it are not the displayed ones.
     */
    protected View parentView;
    protected Activity activity;
    public CustomProgressDialog pd = null;
    protected Context context;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always just show the hint.
     */
    private long exitTime = 0;

    protected Resources mResources;
    protected AssetManager mAssets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //加载背景库
        BackgroundLibrary.inject(this);
        // The background library is injected before super.onCreate and before any inflation below,
        // so the layouts inflated here pass through it.
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);//把当前Activity添加到Activity栈里面
        //获取布局
        parentView = getLayoutInflater().inflate(contentView(), null);
        //设置布局
        setContentView(contentView());
        //绑定ButterKnife
        ButterKnife.bind(this);
        //赋值context,activity
        this.context = this;
        this.activity = this;
        toast = new MyToast(this);
        // context, activity and the resource handles are set before hideStateView, which reaches
        // setStatusBar and uses activity.
        mResources = getResources();
        mAssets = getAssets();
        // hideStateView has to follow setContentView because it looks up view_state in the
        // content; the fullScreen call after it sets the system UI visibility again, and that
        // later value is the one that stays.
        hideStateView();
        fullScreen(this);
        //初始化View
        initViews();
        //初始化事件
        initEvents();
        //加载数据
        loadDatas(getIntent());
        //升级
        update_version();
    }

    /**
     * Empty hook run last in onCreate, after loadDatas; subclasses override it.
     */
    public void update_version() {

    }


    /**
     * A null message is skipped without a toast.
     */
    public void showMsg(String msg) {
        if (msg != null) {
            toast.show(msg, Toast.LENGTH_SHORT);
        }
    }

    public void showMsg(int msg) {
        toast.show(msg, Toast.LENGTH_SHORT);
    }


    protected void loadDatas(Intent intent) {
    }

    protected void initViews() {

    }

    protected void initEvents() {

    }

    public void setBackExit(boolean isBackExit) {
        this.isBackExit = isBackExit;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled, and returning true consumes it so the default back
        // handling does not also run; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (isBackExit) {
                // E.g. from exitTime 0 the first press shows the hint and stores the time; a
                // second press 1.5 s later falls to the else branch and closes every registered
                // activity, while one 3 s later shows the hint again and restarts the two-second
                // window.
                if ((System.currentTimeMillis() - exitTime) > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
                    Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();// 更新exitTime
                } else {
                    // 两次按键小于2秒时，退出应用
                    ActivityManager.removeAllActivity();//移除全部的Activity
                }
            } else {
                // The activity is looked up through the framework and may not be this instance;
                // when the lookup yields null the press is still consumed and nothing is finished.
                Activity activity = getTopActivity();
                if (activity != null) {
                    ActivityManager.removeActivity(activity);
                    activity.finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 带目的的跳转并清空Task
     *
     * @param clazz
     */
    public void startActivityNewTask(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        // NEW_TASK with CLEAR_TASK removes the existing activities of the target's task before
        // starting it, so back from the new screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing and nulling the dialog here means the next showProgressDialog after resume
        // builds a new one.
        toast.cancel();
        isFront = false;
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from ActivityManager so its list no longer holds a destroyed activity.
        ActivityManager.removeActivity(this);
    }

    /**
     * 由子类提供页面布局
     *
     * @return 布局资源id
     */
    protected abstract int contentView();


    /**
     * 通过反射获取当前未暂停的Activity
     */
    public static Activity getTopActivity() {
        try {
            // Reads the framework's current ActivityThread by reflection and then its private
            // mActivities map of activity records, cast to HashMap below KitKat and to ArrayMap
            // from KitKat on.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod(
                    "currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass
                    .getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities;
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                activities = (HashMap<Object, Object>) activitiesField
                        .get(activityThread);
            } else {
                activities = (ArrayMap<Object, Object>) activitiesField
                        .get(activityThread);
            }
            if (activities.size() == 0) {
                return null;
            }
            // Returns the activity of the first record whose private paused flag is false, in the
            // map's iteration order; any reflection failure is printed and null is returned.
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass
                            .getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField
                            .get(activityRecord);
                    return activity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public void showProgressDialog(String msg) {
        // Nothing is shown while finishing or while isFront is false, which includes the whole of
        // onCreate since isFront is first set in onResume.
        if (isFinishing()) {
            return;
        }
        if (!isFront)//FragmentActivity active now
            return;
        // An existing dialog is reused and only its message changes.
        if (pd == null) {
            pd = CustomProgressDialog.createDialog(this);
        }
        pd.setMessage(msg);
        // Touching outside cancels the dialog but leaves pd set, so the next show reuses it.
        pd.setCanceledOnTouchOutside(true);
        pd.show();
    }

    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (!isFront)//FragmentActivity active now
            return;
        if (pd == null) {
            pd = CustomProgressDialog.createDialog(this);
        }
        pd.setMessage("努力为您加载中...");
        pd.setCanceledOnTouchOutside(true);
        pd.show();
    }

    public void dismissProgressDialog() {
        // When not in front there is nothing to dismiss, since onPause already cleared pd and the
        // show methods refuse to create one then.
        if (isDestroyed()) {
            return;
        }
        if (!isFront)//FragmentActivity active now
            return;
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }


    public int getStatusBarHeight() {
        /**
         * 获取状态栏高度
         */

        int result = -1;
        //获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform's status_bar_height dimen by name; getIdentifier returns 0 when no
        // such resource exists.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = getResources().getDimensionPixelSize(resourceId);
        }
        // Falls back to 20 dp, converted to pixels by AppUtils.dip2px, when the system dimen was
        // not found.
        if (result < 0) {
            result = AppUtils.dip2px(this, 20);
        }
        return result;
    }


    /**
     * 全屏显示
     *
     * @param activity Activity 对象
     */
    protected void fullScreen(Activity activity) {
        // 从Android 4.4（SDK 等级19）开始支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From Lollipop the content is laid out behind a transparent status bar that the
            // window draws itself; on KitKat only the translucent-status flag is set, and below
            // KitKat nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }


    public void setStatusBar(int color) {
        // Runs only from Marshmallow, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                // A colour with luminance of at least 0.5, such as white at 1.0, switches the
                // status bar icons to dark; the colour itself is not applied and the bar stays
                // transparent.
                if (isLightColor(color)) {
                    option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    private boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    public void hideStateView() {
        try {
            // view_state is an optional view in the subclass's layout, so layouts without it are
            // left alone, and any exception is swallowed; from Marshmallow it is shown with dark
            // icons for white, before that it is hidden.
            View view = findViewById(R.id.view_state);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    setStatusBar(Color.WHITE);
                }
            } else {
                if (view != null) {
                    view.setVisibility(View.GONE);
                    setStatusBar(Color.WHITE);
                }
            }
        } catch (Exception e) {

        }
    }

    public void setToolBar(Toolbar mToolBar, String title) {
        ((TextView) findViewById(R.id.tv_head_title)).setText(title);
        // Blanking the toolbar's own title leaves tv_head_title as the only title shown; the
        // navigation icon finishes this activity.
        mToolBar.setTitle("");//先传入空字符串
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationOnClickListener(v -> finish());
    }

    protected BaseFragment instantiateFragment(ViewPager container, int position, BaseFragment baseFragment) {
        //默认的ViewPager中Fragment的Tag
        String tag = "android:switcher:" + container.getId() + ":" + position;
        // After recreation the fragment already added under that tag is returned in place of the
        // new instance passed in, so the pager does not get a duplicate.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? baseFragment : fragment;
    }

    public void startActivity(Class<?> clazz, boolean isKillSelf, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The shorter overloads pass -1, which starts the activity without expecting a result;
        // when isKillSelf is set this activity finishes right after starting the new one.
        startActivityForResult(intent, requestCode);
        if (isKillSelf) {
            finish();
        }
    }


    public void startActivity(Class<?> clazz, boolean isKillSelf, int requestCode) {
        startActivity(clazz, isKillSelf, null, requestCode);
    }

    public void startActivity(Class<?> clazz, boolean isKillSelf, Bundle bundle) {
        startActivity(clazz, isKillSelf, bundle, -1);
    }

    public void startActivity(Class<?> clazz, boolean isKillSelf) {
        startActivity(clazz, isKillSelf, null);
    }

    public void startActivity(Class<?> clazz) {
        // Starts the activity with no extras and keeps this activity open.
        startActivity(clazz, false, null);
    }

    public String getEditTextStr(EditText edt) {
        // Surrounding whitespace is removed, so input of only spaces yields an empty string.
        return edt.getText().toString().trim();
    }


    /**
     * 打电话
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
