/*
 * Keeps one shared ImageLoadUtil. with hands back Glide's RequestManager for the context, so each
 * load follows that context's lifecycle.
 */
package com.ixretro.teenagerapp.imgloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's image loader, over Glide: ImageLoadUtil.getInstance().with(ctx).load(url).into(iv).
 */
public class ImageLoadUtil {

    private static final ImageLoadUtil instance = new ImageLoadUtil();

    public static ImageLoadUtil getInstance() {
        return instance;
    }

    public RequestManager with(Context context) {
        return Glide.with(context);
    }
}
