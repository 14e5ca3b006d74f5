package com.ixretro.teenagerapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.LoginBean;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's saved settings: the login (token, role, studentid), the chosen city and palace
 * (index_cityname, index_citycode, index_gongid) and the search history (search).
 */
public class SharePrefsUtil {

    private static final String PREFS_NAME = "teenager_prefs";
    private static final SharePrefsUtil instance = new SharePrefsUtil();

    public static SharePrefsUtil getInstance() {
        return instance;
    }

    /**
     * Fetched from the current Application each time, so a new Application (as in tests) gets its
     * own preferences.
     */
    private SharedPreferences sp() {
        return DemoApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * "" when the key is not set.
     */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * Returns a copy the caller may change and store again with putStringSet.
     */
    public Set<String> getStringSet(String key, HashSet<String> defValue) {
        Set<String> set = sp().getStringSet(key, null);
        return set == null ? defValue : new HashSet<>(set);
    }

    public void putStringSet(String key, Set<String> values) {
        sp().edit().putStringSet(key, new HashSet<>(values)).apply();
    }

    /**
     * Stores the login and makes the app state follow it (logged in, with this role).
     */
    public void savedUserInfo(LoginBean.DataBean data) {
        sp().edit()
                .putString("token", data.token)
                .putInt("role", data.role)
                .putString("studentid", data.studentId == null ? "" : data.studentId)
                .apply();
        DemoApplication.getInstance().isLogin = data.token != null && !data.token.isEmpty();
        DemoApplication.getInstance().role = data.role;
    }

    /**
     * Forgets the login; the role falls back to the default 16.
     */
    public void delectedUserInfo() {
        sp().edit().remove("token").remove("role").remove("studentid").apply();
        DemoApplication.getInstance().isLogin = false;
        DemoApplication.getInstance().role = 16;
    }
}
