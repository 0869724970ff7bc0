package com.selretix.chanjing.ui.navigation.mine.aigcasset

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.common.ext.createVideoFromImage
import com.selretix.chanjing.ui.common.ext.downloadImage
import kotlin.coroutines.cancellation.CancellationException

/**
 * Returns the path of a video made from the image; any failure but cancellation, including a null
 * download, shows a toast and yields null.
 */
suspend fun imagePath(url: String): String? {
    return runCatching {
        val imgUri =
            downloadImage(url) ?: throw NullPointerException("imgUri must be not null")
        val imgSrc = imgUri.createVideoFromImage()
        val imgSrcPath = imgSrc?.path
        imgSrcPath
    }.onFailure { error ->
        if (error is CancellationException) throw error
        error.message?.let { toast(it) }
    }.getOrNull()
}
