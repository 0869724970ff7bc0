/*
 * Downloads the image at the URL, builds a video from it and returns the video path, or null on
 * any failure.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.common.ext.createVideoFromImage
import com.selretix.chanjing.ui.common.ext.downloadImage
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun customPersonImagePath(url: String): String? {
    return runCatching {
        // Throwing here sends a missing download to the same toast-and-null failure path.
        val uri = downloadImage(url) ?: throw NullPointerException("imgUri must be not null")
        uri.createVideoFromImage()?.path
    }
        .onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            throwable.message?.let(::toast)
        }
        .getOrNull()
}
