/*
 * Downloads an image from a URL, turns it into a video and returns that video's path, or returns
 * null after toasting the error message.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.common.ext.createVideoFromImage
import com.selretix.chanjing.ui.common.ext.downloadImage
import kotlin.coroutines.cancellation.CancellationException

private class ImagePathLoader(private val url: String) {
    suspend fun load(): String? {
        return runCatching {
            val imgUri = downloadImage(url) ?: throw NullPointerException("imgUri must be not null")
            imgUri.createVideoFromImage()?.path
        }.onFailure {
            // Cancellation is rethrown, not toasted.
            if (it is CancellationException) throw it
            it.message?.toast()
        }.getOrNull()
    }
}
