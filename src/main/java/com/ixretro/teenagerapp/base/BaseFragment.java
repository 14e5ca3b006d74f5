/*
 * Base fragment that inflates the subclass's layout, binds ButterKnife to it and runs the subclass
 * hooks in a fixed order: initViews once the view exists, then in onActivityCreated getDatas with
 * the arguments, the optional OnFinishViewListener, initEvents and loadDatas. lazyLoad runs once,
 * on the first onResume. It also offers navigation helpers that start activities from the
 * fragment, a toast and progress dialog tied to the host activity, and string lookups through the
 * host's resources. Several public methods such as onRefresh, onLoadMore and closePop are empty so
 * containers can call them on any BaseFragment.
 */
package com.ixretro.teenagerapp.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;
import com.ixretro.teenagerapp.widge.CustomProgressDialog;

public abstract class BaseFragment extends Fragment {

    protected MyToast toast;
    public View rootView;
    public Activity mContext;
    public Resources mResources;
    public CustomProgressDialog pd = null;
    /**
     * Cleared on the first onResume, so lazyLoad runs once per fragment instance and not on each
     * return to the foreground.
     */
    protected boolean isFirstLoad = true;
    protected OnFinishViewListener finishViewListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the first attach stores the host, its toast and its resources; a later attach keeps
        // the earlier activity.
        if (mContext == null) {
            this.mContext = activity;
            toast = new MyToast(activity);
            mResources = activity.getResources();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(contentView(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is null when no arguments were set, so getDatas overrides must handle null.
        getDatas(getArguments());//获取外面的数据
        // The listener runs after the arguments are read but before initEvents and loadDatas, so
        // it can configure the fragment before data loads.
        if (finishViewListener != null) {
            finishViewListener.onFinishView(BaseFragment.this);
        }
        initEvents();
        loadDatas();
    }


    protected void getDatas(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
            lazyLoad();
        }
    }


    protected void lazyLoad() {

    }


    //置顶
    public void startActivityClearTop(Class<?> clazz) {
        Intent intent = new Intent(mContext, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 带目的的跳转并清空Task
     *
     * @param clazz
     */
    public void startActivityNewTask(Class<?> clazz) {
        Intent intent = new Intent(mContext, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, false, null);
    }

    public void startActivity(Class<?> clazz, boolean isKillSelf) {
        startActivity(clazz, isKillSelf, null);
    }

    public void startActivity(Class<?> clazz, boolean isKillSelf, Bundle bundle) {
        startActivity(clazz, isKillSelf, bundle, -1);
    }

    public void startActivity(Class<?> clazz, boolean isKillSelf, int requestCode) {
        startActivity(clazz, isKillSelf, null, requestCode);
    }

    public void startActivity(Class<?> clazz, boolean isKillSelf, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The fragment's own startActivityForResult is used, so a result for a requestCode of 0 or
        // more comes back to this fragment; isKillSelf finishes the whole host activity, not just
        // the fragment.
        startActivityForResult(intent, requestCode);
        if (isKillSelf) {
            mContext.finish();
        }
    }

    public Bundle getBundle() {
        // Returns a new empty Bundle on each call.
        return new Bundle();
    }

    public void showMsg(String msg) {
        if (msg != null) {
            toast.show(msg, 10);
        }
    }

    public void showMsg(int msg) {
        toast.show(msg, 10);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the toast when the fragment pauses so it does not stay over the next screen.
        toast.cancel();
    }


    /**
     * 展示pd
     *
     * @param msg
     */
    public void showProgressDialog(String msg) {
        if (mContext.isFinishing()) {
            return;
        }
        // The dialog is built on the host activity and reused across calls with only its message
        // changed; unlike the activity version, no foreground check is made.
        if (pd == null) {
            pd = CustomProgressDialog.createDialog(mContext);
        }
        pd.setMessage(msg);
        pd.setCanceledOnTouchOutside(true);
        pd.show();
    }

    public void showProgressDialog() {
        if (mContext != null && !mContext.isFinishing()) {
            if (pd == null) {
                pd = CustomProgressDialog.createDialog(mContext);
            }
            pd.setMessage("努力为您加载中...");
            pd.setCanceledOnTouchOutside(true);
            pd.show();
        }
    }

    /**
     * 消失pd
     */
    public void dismissProgressDialog() {
        // Nothing happens once the host is destroyed; otherwise pd is dropped so the next show
        // builds a new dialog.
        if (mContext != null && !mContext.isDestroyed()) {
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
        }
    }

    /**
     * 获取资源字符串
     *
     * @param resId
     * @return
     */
    public String getResourceStr(int resId) {
        // The resources come from the host stored in onAttach, so these lookups need the fragment
        // to have been attached.
        return mResources.getString(resId);
    }


    /**
     * 获取资源字符串
     *
     * @param resId
     * @param str
     * @return
     */
    public String getResourceStr(int resId, String str) {
        // The extra argument fills the format placeholder in the resource string.
        return mResources.getString(resId, str);
    }

    /**
     * 获取资源字符串
     *
     * @param resId
     * @param i
     * @return
     */
    public String getResourceStr(int resId, int i) {
        return mResources.getString(resId, i);
    }


    protected BaseFragment instantiateFragment(ViewPager container, int position, BaseFragment baseFragment) {
        //默认的ViewPager中Fragment的Tag
        String tag = "android:switcher:" + container.getId() + ":" + position;

        // The child fragment manager is searched, so this finds pages of a ViewPager nested in
        // this fragment whose adapter uses getChildFragmentManager.
        BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(tag);
        return fragment == null ? baseFragment : fragment;
    }

    public void setViewPage(AutoHeightViewPager viewPage) {

    }

    public void setOnFinishViewListener(OnFinishViewListener finishViewListener) {
        this.finishViewListener = finishViewListener;
    }

    public interface OnFinishViewListener {
        void onFinishView(BaseFragment baseFragment);
    }

    protected abstract int contentView();


    protected void initViews(View view) {

    }

    protected void initEvents() {

    }


    protected void loadDatas() {

    }

    public void onRefresh() {

    }

    public void onRefresh(String typeId) {

    }

    public void onLoadMore() {

    }

    public void closePop() {

    }

}
