/*
 * Starts a media download in a new coroutine of the given scope, so the caller returns at once
 * while the supplied Compose states track progress and the downloading flag.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Context

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun downloadNoWater(
    activity: FragmentActivity,
    scope: CoroutineScope,
    context: Context,
    mediaUrl: String,
    mediaType: String,
    downloadProgress: MutableFloatState,
    isDownloading: MutableState<Boolean>,
) {
    // The launched job is a child of scope, so cancelling the scope cancels it.
    scope.launch {
        downloadMediaInBackground(
            context,
            mediaUrl,
            mediaType,
            downloadProgress,
            isDownloading
        )
    }

}
