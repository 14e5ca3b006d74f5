/*
 * Opens the picture selector gallery limited to images, for one pick or several, and returns the
 * chosen LocalMedia items through the caller's OnResultCallbackListener. Both paths load
 * thumbnails with GlideImageEngine, compress the result and hold the screen in sensor portrait.
 * The single-pick path can add a square crop step, and the multi-pick path uses the WeChat-style
 * look.
 */
package com.ixretro.teenagerapp.utils

import android.app.Activity
import android.content.pm.ActivityInfo

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ixretro.teenagerapp.R

object PictureSelectUtil {

    fun selectSinglePicture(activity: Activity, listener: OnResultCallbackListener<LocalMedia>, needCrop: Boolean = false) {
        openSinglePicture(activity, listener, needCrop)
    }

    private fun openSinglePicture(
        activity: Activity, listener: OnResultCallbackListener<LocalMedia>, needCrop: Boolean = false) {
        val pictureSelector = PictureSelector.create(activity)
        // If create returns null, no gallery opens and the listener is never called.
        pictureSelector?.let {
            val openGallery = it.openGallery(PictureMimeType.ofImage())
            //是否打开1:1裁剪框
            if (needCrop) {
                openGallery.enableCrop(true)
                openGallery.withAspectRatio(1, 1)
                // Rotation is also turned off in the crop screen.
                openGallery.rotateEnabled(false)
            }
            openGallery.loadImageEngine(GlideImageEngine)
            // SINGLE mode allows one pick, so the result list holds at most one item.
            openGallery.selectionMode(PictureConfig.SINGLE)
            openGallery.compress(true)
            openGallery.theme(R.style.PictureDefaultStyle)
            openGallery.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            openGallery.forResult(listener)
        }
    }
    fun selectMutPicture(activity: Activity, listener: OnResultCallbackListener<LocalMedia>) {
        // Uses a default limit of 9 images.
        selectMutPicture(activity, 9, listener)
    }
    fun selectMutPicture(activity: Activity, maxSelectNum: Int, listener: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideImageEngine)
            .compress(true) //压缩
            .maxSelectNum(maxSelectNum)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            .isWeChatStyle(true) //仿微信主题
            .forResult(listener)
    }
}
