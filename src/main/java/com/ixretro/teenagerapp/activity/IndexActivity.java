/*
 * Base home screen that ties together a city picker, a one-shot AMap location fix, AMap geocoding,
 * a per-city list of palace entries, a QR scanner and an update check. initViews builds the
 * location client, the scanner and the picker, then loads the list for the stored city. Picking a
 * city clears the stored palace id and resolves a city code through the bundled city list or the
 * geocoder. The code is saved to DemoApplication and preferences, and the list is reloaded. When
 * no palace id is stored, the list callback picks a default and posts ChangeCityEventBus, and the
 * city text and back navigation are left to empty hooks that subclasses may override.
 */
package com.ixretro.teenagerapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lxj.xpopup.XPopup;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.CityBean;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.UpdateBean;
import com.ixretro.teenagerapp.entity.eventbus.ChangeCityEventBus;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.GongListReq;
import com.ixretro.teenagerapp.http.request.UpdateReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.CityUitls;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.PermissionUtil;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.utils.VserionNameUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.runtime.Permission;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.entity.GongListBean;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NewApi")
public abstract class IndexActivity extends BaseAppCompatActivity {

    /**
     * Request code sent with the coarse-location request; onRequestPermissionsResult has no branch
     * for it, so that result only reaches the superclass.
     */
    private static final int LOCATION_CODE = 1;
    private static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    private static final String PERMISSION_WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Request code for the combined camera and storage request, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 267;

    /**
     * Fixed hot-city entries shown in the picker, filled in initCity.
     */
    protected List<HotCity> hotCities;
    protected CityPicker cityPicker;

    /**
     * Built in scan_qrcode during initViews and used by the iv_right click.
     */
    protected IntentIntegrator integrator;

    /**
     * Last resolved city code, written by getAdCode or by the geocoder callback and then copied to
     * DemoApplication and preferences.
     */
    private String adCode;

    protected AMapLocationClient aMapLocationClient;
    /**
     * Set up once in initMap and applied again on every startLocation call.
     */
    protected AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

    protected CityUitls cityUitls;
    /**
     * Starts as an empty list and is replaced by each successful list response.
     */
    protected List<GongListBean.DataBean.ListBean> gongList = new ArrayList<>();

    @Override
    protected void initViews() {
        // The listener built here reads cityUitls, which initCity sets later, but it only fires
        // after startLocation, and that is triggered through the picker that initCity creates.
        initMap();

        scan_qrcode();

        // Location permission goes through PermissionUtil; the granted callback does nothing, and
        // the denied callback calls gotoSetting with 1000.
        if (!PermissionUtil.INSTANCE.hasPermission(this, Permission.ACCESS_FINE_LOCATION)) {
            PermissionUtil.INSTANCE.applyPermission(this, permissions1 -> {

            }, permissions -> PermissionUtil.INSTANCE.gotoSetting(context, 1000), Permission.Group.LOCATION);
        }

        // Camera and storage are requested together when camera is missing; the answer arrives in
        // onRequestPermissionsResult under REQUEST_PERMISSION_CODE.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.d("Register", "无读写权限，开始请求权限。");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
        } else {
            Log.d("Register", "有读写权限，准备启动相机。");
        }

        try {
            // Coarse location is requested on its own only on API 23 and up, where runtime
            // permissions exist.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
        } catch (SecurityException e) {

        }

        // The picker must exist before any list response arrives, because getGongList hands its
        // result to cityPicker.
        initCity();

        // Shows the stored city name and loads the palace list for the stored city code, both of
        // which LaunchActivity reads from preferences.
        if (!TextUtils.isEmpty(DemoApplication.getInstance().curCityCode) || !"0".equals(DemoApplication.getInstance().curCityCode)) {
            setCityText(DemoApplication.getInstance().curCityName);
            getGongList();
        }
    }

    /**
     * Starts a single location fix whose result comes back through the listener set in initMap;
     * called from the picker's onLocate.
     */
    private void startLocation() {
        //设置定位参数
        aMapLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        aMapLocationClient.startLocation();
    }

    /**
     * 初始化定位
     */
    private void initMap() {
        //初始化client
        aMapLocationClient = new AMapLocationClient(this);
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);

        //单次定位时返回最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //取消缓存
        mLocationOption.setLocationCacheEnable(false);
        //设置定位监听
        AMapLocationListener locationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //定位结束
                //可在其中解析amapLocation获取相应内容。
                if (null != aMapLocation && aMapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(aMapLocation.getCity())) {

                    // Drops the last character of the located city before the lookup, so a name
                    // such as 北京市 is searched as 北京; the check above guarantees a non-empty name,
                    // so the substring never runs on an empty string.
                    City city = cityUitls.searchCity(aMapLocation.getCity().substring(0, aMapLocation.getCity().length() - 1));

                    if (city != null) {
                        // The matched name and province go to the picker together with AMap's own
                        // city code.
                        LocatedCity locatedCity = new LocatedCity(city.getName(), city.getProvince(), aMapLocation.getCityCode());
                        CityPicker.from(IndexActivity.this).locateComplete(locatedCity, 132);
                    } else {
                        // A located city missing from the local city data is reported the same way
                        // as a failed fix.
                        showMsg("定位失败");
                    }
                } else {
                    showMsg("定位失败");
                }
            }
        };
        aMapLocationClient.setLocationListener(locationListener);
    }

    private void initCity() {

        // Lookup helper used by the location listener.
        cityUitls = new CityUitls(this);

        //热门城市的监听
        hotCities = new ArrayList<>();
        // 全国 carries code "0", the same code getAdCode stores when that entry is picked.
        hotCities.add(new HotCity("全国", "全国", "0"));
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));

        // Built once; setCurrent marks the city loaded at startup, and onPick moves it on each
        // later choice.
        cityPicker = CityPicker.from(this) //activity
                .enableAnimation(true)	//启用动画效果
                .setAnimationStyle(R.style.CustomAnim) //自定义动画
                .setLocatedCity(null)
                .setCurrent(new HotCity(DemoApplication.getInstance().curCityName, "", DemoApplication.getInstance().curCityCode)) //指定选中城市
                .setHotCities(hotCities) //指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Clearing the stored palace id first makes the next getGongList response
                        // choose a default palace and post ChangeCityEventBus.
                        SharePrefsUtil.getInstance().putString("index_gongid", "");
                        DemoApplication.getInstance().gId = "";
                        showProgressDialog("城市切换中,请稍候");
                        // Resolution finishes either synchronously or in the geocoder callback; on
                        // success both paths store the city and reload the list.
                        getAdCode(data.getName(), data.getProvince());
                        // The new name is shown before resolution completes, which is why the
                        // failed geocoder paths put curCityName back on screen.
                        setCityText(String.format(data.getName()));
                        cityPicker.setCurrent(data);
                    }

                    @Override
                    public void onGong(int position, String gongid) {
                        // Choosing a palace stores its id in memory and preferences, then tells
                        // subscribers to reload.
                        DemoApplication.getInstance().gId = gongid;
                        SharePrefsUtil.getInstance().putString("index_gongid", gongid);
                        EventBus.getDefault().post(new ChangeCityEventBus());
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLocate() {
                        //开始定位
                        startLocation();
                    }
                });
    }

    /**
     * Empty hook; it is called with the name to show at startup, after each pick and when a
     * geocoder lookup fails.
     */
    protected void setCityText(String cytname) {

    }

    protected void showVersionDialog(String title,String message){

    }

    @Override
    public void update_version() {
        // The installed version code is sent with the stored token and then compared with the
        // server's, so a prompt appears only when the response code is 0 and the server's code is
        // higher, e.g. local 5 against server 6.
        int versionCode = VserionNameUtil.getVersionCode(this);
        showProgressDialog();
        HttpUitls.onGet("app_update",new OnResponeListener<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
                Logger.d("app_update==>>", JsonUtil.getJsonFromObj(bean));

                dismissProgressDialog();

                if(bean.code==0){

                    if(versionCode<bean.data.versionCode){
                        // Confirming opens appUpdateUrl with a VIEW intent, so the system chooses
                        // the app that handles the link.
                        new XPopup.Builder(IndexActivity.this)
                                .asConfirm("提示", "检测到有新版本，要去更新吗？", () -> {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(bean.data.appUpdateUrl);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                })
                                .show();
                    }


                }

            }

            @Override
            public void onFailed(String errMsg) {
                Logger.d("app_update==>>", errMsg);
                // Failure only logs and closes the progress dialog.
                dismissProgressDialog();

            }
        }, SharePrefsUtil.getInstance().getString("token"),RequestFactory.getInstance().getRequest(new UpdateReq(String.valueOf(versionCode))));

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera and storage request is handled here; grantResults[0] belongs to CAMERA
        // because it is first in the requested array.
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 用户已授权
                    Logger.i("Register", "用户已允许权限，准备启动相机。");
                } else {
                    // 用户拒绝了权限
                    Logger.i("Register", "用户已拒绝权限，程序终止。");
                    showMsg("您拒绝本应用使用相机，请在设置权限中允许使用相机功能！！！！");

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the image loads that onPause paused.
        Glide.with(this).resumeRequests();
        // The guard prevents a double registration, since onResume runs on every return to the
        // screen while the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Loads are not paused once the activity is going away.
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(this).pauseRequests();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume; the location client is also stopped and
        // released.
        EventBus.getDefault().unregister(this);
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
        }
    }

    @Subscribe
    public void messageEventBus(EventBusBean<String> msg) {
        // Only type 0 is handled: action 0 means the login has expired and opens LoginActivity,
        // action 1 calls backLast(true), and any other action is ignored.
        if (msg.type == 0) {
            switch (msg.action) {
                case 0:
                    showMsg("登录已过期,请重新登录");
                    startActivity(LoginActivity.class,false);
                    break;
                case 1:
                    backLast(true);
                    break;
            }
        }
    }

    /**
     * Empty hook, called with true on the action-1 event and with false when request 999 returns
     * RESULT_OK.
     */
    protected void backLast(boolean clearToken) {

    }

    @SuppressLint("CheckResult")
    public void getGongList() {
        // The request reads curCityCode when it is built, so callers must set that field before
        // calling.
        HttpUitls.onGet("student_palace_list", new OnResponeListener<GongListBean>() {

            @Override
            public void onFailed(String errMsg) {
                Logger.d("student_palace_list==>>", errMsg);
            }

            @Override
            public void onSuccess(GongListBean data) {
                Logger.d("student_palace_list==>>", JsonUtil.getJsonFromObj(data));
                // A non-zero code leaves the list and the stored palace id untouched.
                if (data.code == 0) {
                    gongList = data.data.list;
                    // A non-empty list gets an entry with an empty id at the front, so 3 entries
                    // become 4 with that entry at index 0.
                    if (gongList.size() > 0) {
                        GongListBean.DataBean.ListBean gong = new GongListBean.DataBean.ListBean();
                        gong.palaceName = "全部青少年宫";
                        gong.id = "";
                        gongList.add(0, gong);
                    }

                    cityPicker.setGongList(gongList);

                    // With no palace id stored, the first entry becomes the default; when that is
                    // the entry added above, its id is empty and the stored id stays empty. Both
                    // branches post ChangeCityEventBus.
                    if (TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("index_gongid"))) {
                        if (gongList.size() > 0) {
                            DemoApplication.getInstance().gId = gongList.get(0).id;
                            SharePrefsUtil.getInstance().putString("index_gongid", gongList.get(0).id);
                            EventBus.getDefault().post(new ChangeCityEventBus());
                        } else {
                            EventBus.getDefault().post(new ChangeCityEventBus());
                        }
                    }
                }
            }
        }, RequestFactory.getInstance().getRequest(new GongListReq(DemoApplication.getInstance().curCityCode, "1", "20")));
    }

    @OnClick({R.id.rl_city, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_city:
                // The picker opens with the current palace id preselected.
                cityPicker.setDefault(DemoApplication.getInstance().gId);
                cityPicker.show();
                break;
            case R.id.iv_right:
                // The scan result returns through onActivityResult.
                integrator.initiateScan();
                break;
        }
    }

    private void getAdCode(String cityName, String provinceName) {

        // 全国 needs no lookup: code "0" is stored directly, the list is reloaded and the dialog is
        // closed.
        if (cityName.equals("全国")) {
            DemoApplication.getInstance().curCityName = cityName;
            DemoApplication.getInstance().curCityCode = "0";
            SharePrefsUtil.getInstance().putString("index_cityname", cityName);
            SharePrefsUtil.getInstance().putString("index_citycode", "0");

            Logger.e("index","getAdCode");
            getGongList();
            dismissProgressDialog();
            return;
        }

        // The bundled city list is tried first, and the geocoder is used when that list is null or
        // empty.
        if (DemoApplication.citys != null && DemoApplication.citys.size() > 0) {
            String city = "", cityCode = "";
            // The loop does not stop at the first match: each name containing cityName overwrites
            // adCode with its code plus "00", so the last match wins.
            for (CityBean cityBean : DemoApplication.citys) {
                if (cityBean.name.contains(cityName)) {
                    adCode = cityBean.code + "00";
                    cityCode = adCode;
                    dismissProgressDialog();
                    city = cityName;
                }
            }

            // Both values stay empty when nothing matched, which sends the lookup to the geocoder.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityCode)) {
                DemoApplication.getInstance().curCityName = cityName;
                DemoApplication.getInstance().curCityCode = adCode;
                SharePrefsUtil.getInstance().putString("index_cityname", cityName);
                SharePrefsUtil.getInstance().putString("index_citycode", adCode);

                Logger.e("index","getAdCode2");
                getGongList();
            } else {
                gdGetCode(cityName, provinceName);
            }
        } else {
            gdGetCode(cityName, provinceName);
        }
    }

    private void gdGetCode(String cityName, String provinceName) {

        // Asynchronous AMap geocoding, reached only when the bundled list gives no code.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        //构造回调方法
        GeocodeSearch.OnGeocodeSearchListener listener = new
                GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i)
                            //返回逆地理编码的结果
                    {}

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int i)
                            //返回地理编码的结果
                    {
                        // 1000 is the AMap search success code. On any other code the old name is
                        // put back and the dialog is closed.
                        if (i == 1000) {
                            if (result != null
                                    && (result.getGeocodeAddressList() != null)
                                    && (result.getGeocodeAddressList().size() > 0)) {
                                for (GeocodeAddress addressList : result.getGeocodeAddressList()) {
                                    // The first address whose city contains the name, or whose
                                    // province contains the province, is taken. The search ends
                                    // there.
                                    if (addressList.getCity().contains(cityName)
                                            || addressList.getProvince().contains(provinceName)) {

                                        // The address's adcode is stored as it comes, without the
                                        // "00" suffix added to bundled codes.
                                        adCode = addressList.getAdcode();

                                        DemoApplication.getInstance().curCityName = cityName;
                                        DemoApplication.getInstance().curCityCode = adCode;
                                        SharePrefsUtil.getInstance().putString("index_cityname", cityName);
                                        SharePrefsUtil.getInstance().putString("index_citycode", adCode);

                                        Logger.e("index","getAdCode3");
                                        getGongList();
                                        dismissProgressDialog();
                                        return;
                                    }
                                }
                            }
                            // When no address matched, the old city name is shown again.
                            showMsg("未找到" + cityName + "城市");
                            setCityText(DemoApplication.getInstance().curCityName);
                            dismissProgressDialog();
                        } else {
                            setCityText(DemoApplication.getInstance().curCityName);
                            dismissProgressDialog();
                        }
                    }
                };
        //设置回调监听
        geocodeSearch.setOnGeocodeSearchListener(listener);
        //地址名称及限定查询范围城市
        GeocodeQuery query = new GeocodeQuery(cityName.trim(), "29");
        //查询地址或坐标的请求
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    private void scan_qrcode() {
        // Sets up a scan with camera id 0, a beep, and ScanActivity as the capture screen.
        integrator = new IntentIntegrator(this);
        integrator.setPrompt("请扫描");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.setCaptureActivity(ScanActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that are not the scanner's, so those
        // results take the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() == null) {
                // Null contents mean the scan was cancelled; otherwise the scanned text is shown
                // in a toast.
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);

            //请求码999成功返回时调用backLast
            switch (requestCode) {
                case 999:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            backLast(false);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

        }
    }

}
