/*
 * Supplies the picture selector library with an image loader that hands each request to Glide,
 * tied to the given Context. Every override builds a request from the url and puts the result into
 * the given ImageView. Only the GIF override asks Glide to decode the source as an animated GIF.
 */
package com.ixretro.teenagerapp.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

object GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Uses the same plain Glide request as the three-argument overload and draws only into
     * imageView.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Calling asGif before load makes the request decode to a GifDrawable, so the view can play
     * the animation.
     */
    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asGif().load(url).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?
    ) {
        Glide.with(context).load(url).into(imageView)
    }
}
