/*
 * Loads an image URL into a ShapeableImageView through Glide, cropped to a circle, with the
 * default avatar shown while loading and on failure.
 */
package com.selretix.chanjing.extension

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.selretix.chanjing.R

/**
 * Intro: Glide加载图片
 */

object ImageExtension {

    /**
     * 加载圆形的图片
     */
    fun loadCircleImage(shapeableImageView: ShapeableImageView, context: Context, url: String) {
        // Glide binds the request to the lifecycle of context, and Glide.with throws for an
        // activity that is already destroyed.
        Glide
            .with(context)
            .load(url)
            // 占位图与加载失败图为同一资源
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .apply(RequestOptions.circleCropTransform())
            .transform(CircleCrop())
            .into(shapeableImageView)
    }
}
