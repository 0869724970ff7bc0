/*
 * Fetches example videos from the authenticated endpoint. It keeps only entries that have a video,
 * one per stable key, and replaces the stored list with them. Failures are shown as a toast.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.exampleVideosWithAuth
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import java.util.concurrent.CancellationException

suspend fun HotFollowEntryRp.loadEntryExampleVideosBody() {
    runCatching {
        val response = hotFollowApi.exampleVideosWithAuth()
        // This return leaves the whole function because runCatching is inline, so an unsuccessful
        // response leaves the stored list untouched.
        if (!response.success) return
        val videos = response.data
            .orEmpty()
            .filter(HotFollowExampleVideoItem::hasVideo)
            .distinctBy(HotFollowExampleVideoItem::stableKey)
        preferenceStore.updateHotFollowExampleVideos { _: List<HotFollowExampleVideoItem> ->
            videos
        }
    }.onFailure { throwable ->
        // cancellation is not an error to report
        if (throwable is CancellationException) throw throwable
        // Failures that have no message show nothing.
        throwable.message?.let(::toast)
    }
}
