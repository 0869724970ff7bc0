/*
 * Loads a path or resource into an AppCompatImageView through Glide, picking request options by
 * whether the source is a video. Every request is capped at 36dp square and caches the transformed
 * resource on disk. Each request also sets TARGET_FRAME, which only matters when a video is
 * decoded.
 */
package com.selretix.component.dh.v.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.selretix.component.dh.R
import com.selretix.lib_base.util.ext.dpToPx

/**
 * Both branches decode at 36dp square. Only the non-video branch shows ic_price_tag as placeholder
 * and error image.
 */
fun AppCompatImageView.loadThumbnail(
    path: Any?,
    isVideoPath: Boolean
) {
    // centerCrop fills the whole square with the video frame.
    val options = if (isVideoPath) {
        // 视频模式
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(36.dpToPx(), 36.dpToPx())
            .centerCrop()
    } else {
        // centerInside keeps the whole icon visible within the 36dp bounds.
        RequestOptions()
            .placeholder(R.drawable.ic_price_tag)
            .error(R.drawable.ic_price_tag)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(36.dpToPx(), 36.dpToPx())
            .centerInside()
    }
    // 视频取 2000 微秒处的帧作为缩略图
    Glide.with(this.context)
        .asDrawable()
        .load(path)
        .apply(options)
        .set(VideoDecoder.TARGET_FRAME, 2000L)
        .into(this)
}
