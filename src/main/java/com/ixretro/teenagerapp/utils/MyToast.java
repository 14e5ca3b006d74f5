package com.ixretro.teenagerapp.utils;

import android.content.Context;
import android.widget.Toast;

import com.ixretro.teenagerapp.application.DemoApplication;

/**
 * One toast at a time: a new message replaces the one still showing. Screens hold an instance;
 * adapters and callbacks use the static show(String).
 */
public class MyToast {

    private static Context appContext;
    private static Toast staticToast;

    private final Context context;
    private Toast toast;

    public MyToast(Context context) {
        this.context = context.getApplicationContext();
        appContext = this.context;
    }

    /**
     * Toast.LENGTH_LONG shows long; any other duration shows short.
     */
    public void show(String msg, int duration) {
        cancel();
        toast = Toast.makeText(context, msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    public void show(int resId, int duration) {
        show(context.getString(resId), duration);
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void show(String msg) {
        Context ctx = DemoApplication.getInstance() != null ? DemoApplication.getInstance() : appContext;
        if (ctx == null || msg == null) {
            return;
        }
        if (staticToast != null) {
            staticToast.cancel();
        }
        staticToast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        staticToast.show();
    }
}
