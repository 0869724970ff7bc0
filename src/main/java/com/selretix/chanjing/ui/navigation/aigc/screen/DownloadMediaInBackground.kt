/*
 * Connects a media download to Compose state: the start and completion callbacks toggle the
 * downloading flag, and each progress callback writes its value into the progress float.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Context

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState


/**
 * Progress values are stored unchanged, so their range is whatever downloadMedia reports.
 */
internal suspend fun downloadMediaInBackground(
    context: Context,
    mediaUrl: String,
    mediaType: String,
    downloadProgress: MutableFloatState,
    isDownloading: MutableState<Boolean>,
) {
    // downloadMedia switches to Dispatchers.IO itself.
    downloadMedia(
        onStart = { isDownloading.value = true },
        mediaUrl = mediaUrl,
        mediaType = mediaType,
        onProgress = { progress: Float -> downloadProgress.floatValue = progress },
        onComplete = { isDownloading.value = false },
    )
}
