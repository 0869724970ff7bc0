/*
 * Downloads media through downloadMedia with no start action, copying each progress value into
 * downloadProgress. isDownloading is cleared on completion, and nothing here sets it true, so the
 * caller does that.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Context

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal suspend fun downloadNoWatermark(
    context: Context,
    mediaUrl: String,
    mediaType: String,
    downloadProgress: MutableFloatState,
    isDownloading: MutableState<Boolean>,
) {
    downloadMedia(
        onStart = {},
        mediaUrl = mediaUrl,
        mediaType = mediaType,
        onProgress = { progress: Float -> downloadProgress.floatValue = progress },
        onComplete = { isDownloading.value = false },
    )
}
