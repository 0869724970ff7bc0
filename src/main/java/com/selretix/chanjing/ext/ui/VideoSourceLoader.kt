/*
 * Points the activity's player at a project's video, marks a prepare as pending, then lets
 * updatePlaybackForOutput act on the shared flag and diagnostics.
 */
package com.selretix.chanjing.ext.ui

import androidx.media3.common.MediaItem

import com.selretix.chanjing.db.pojo.VideoProjectPojo

import kotlin.jvm.internal.Ref

internal class VideoSourceLoader(
    private val playbackDiagnostics: PreviewPlaybackDiagnostics,
    private val activity: PreviewEditVideoActivity,
    private val pendingPrepare: Ref.BooleanRef,
) {
    suspend fun load(pojo: VideoProjectPojo) {
        playbackDiagnostics.trace("load-media")
        activity.player.setMediaItem(MediaItem.Builder().setUri(pojo.videoPath ?: "").build())
        activity.player.volume = 1f
        // Set before the update call so that call sees the new media still needs preparing.
        pendingPrepare.element = true
        activity.updatePlaybackForOutput(pendingPrepare, playbackDiagnostics)
    }
}
