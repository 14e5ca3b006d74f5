/*
 * Chooses a share route on each call: forShare checks the app-wide WeChat API, then either shows a
 * two-item scene picker or falls back to shareBySystem. The WeChat route loads the thumbnail
 * through Glide asynchronously and only then builds and sends the request in sendToWx, so the send
 * happens in a Glide callback after the picker has closed. The activity passed in hosts the
 * dialogs, the Glide load and the chooser.
 */
package com.ixretro.teenagerapp.widge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares a page link. With WeChat installed the user picks a friend chat or Moments and the link
 * card (title, description, thumbnail of imageUrl) goes to WeChat through the SDK; the outcome
 * comes back to WXEntryActivity, which sees isShare and posts nothing. Without WeChat the link
 * text is handed to the system share chooser.
 */
public class ShareSomething {

    /**
     * Thumbnail edge in pixels, used both for the Glide request size and for the final square
     * scale.
     */
    private static final int THUMB_SIZE = 120;

    private final Activity activity;

    public ShareSomething(Activity activity) {
        this.activity = activity;
    }

    public void forShare(final String title, final String desc, final String url, final String imageUrl) {
        final IWXAPI api = DemoApplication.getInstance().api;
        if (api == null || !api.isWXAppInstalled()) {
            shareBySystem(title, desc, url);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the friend chat; any other index, that is item 1, posts to
                        // Moments.
                        int scene = which == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        shareToWx(api, scene, title, desc, url, imageUrl);
                    }
                })
                .show();
    }

    private void shareBySystem(String title, String desc, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, nonNull(title));
        // The subject holds the title alone; the body repeats it together with the description and
        // the link.
        send.putExtra(Intent.EXTRA_TEXT, join(title, desc, url));
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }

    /**
     * Fetches the thumbnail first; without one (no url, or it fails to load) the card goes
     * without a picture.
     */
    private void shareToWx(final IWXAPI api, final int scene, final String title, final String desc,
                           final String url, String imageUrl) {
        // A finishing activity gets no Glide load tied to it; the card is sent without a picture
        // instead.
        if (TextUtils.isEmpty(imageUrl) || activity.isFinishing()) {
            sendToWx(api, scene, title, desc, url, null);
            return;
        }
        Glide.with(activity).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                sendToWx(api, scene, title, desc, url, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                sendToWx(api, scene, title, desc, url, null);
            }

            // Nothing to release: the bitmap is only used inside onResourceReady, which sends the
            // message before returning.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void sendToWx(IWXAPI api, int scene, String title, String desc, String url, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = nonNull(title);
        msg.description = nonNull(desc);
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Forces an exact 120 x 120 square whatever size the loaded bitmap has, then stores it
            // as JPEG at quality 80.
            Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the time it was sent.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // Set before sendReq so that the flag is already up when the result reaches
        // WXEntryActivity.
        DemoApplication.getInstance().isShare = true;
        api.sendReq(req);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Empty or null parts are skipped without leaving blank lines: title "A", desc null and url
     * "u" give "A\nu".
     */
    private static String join(String title, String desc, String url) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{title, desc, url}) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
