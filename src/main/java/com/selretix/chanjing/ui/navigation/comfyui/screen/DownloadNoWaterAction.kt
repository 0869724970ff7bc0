/*
 * Wraps a media download as a callable action. Invoking it launches a coroutine on the given scope
 * that runs downloadMedia and mirrors its start, progress and completion callbacks into Compose
 * state, so a screen can show a progress indicator while it runs.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import android.content.Context

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DownloadNoWaterAction(
    private val activity: FragmentActivity,
    private val scope: CoroutineScope,
    private val context: Context,
    private val mediaUrl: String,
    private val mediaType: String,
    private val downloadProgress: MutableFloatState,
    private val isDownloading: MutableState<Boolean>
) {
    /**
     * Returns at once; the download and all state updates happen inside the launched coroutine.
     */
    operator fun invoke () {
        scope.launch {
            downloadMedia(
                mediaUrl = mediaUrl,
                mediaType = mediaType,
                onStart = { isDownloading.value = true },
                onProgress = { downloadProgress.floatValue = it },
                onComplete = {
                    isDownloading.value = false
                })
        }
    }
}
