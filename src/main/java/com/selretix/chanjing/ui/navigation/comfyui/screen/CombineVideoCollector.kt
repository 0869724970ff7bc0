/*
 * Moves one shared ExoPlayer from the previous video's view to the next one each time a
 * VideoWithPlayer pair arrives. Before switching, it saves the outgoing video's playback position
 * into progressSource, keyed by url. While muteFlag is true, it also stores a snapshot of that
 * video's TextureView as a cover request in coverSource. It then passes the new video to
 * updatePlayUrl. With no url it pauses; otherwise it loads the url, seeks to the position read
 * from progressClt, rebinds the player to the new view, prepares and plays.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import coil3.request.ImageRequest
import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.ui.navigation.comfyui.VideoWithPlayer
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * 消费器：VideoWithPlayer状态流的处理
 */
internal class CombineVideoCollector(
    private val exoPlayer: ExoPlayer,
    private val videoPositionRp: VideoPositionRp,
) : suspend (VideoWithPlayer) -> Unit {
    override suspend fun invoke(value: VideoWithPlayer) {
        Timber.d("uploadAudioInputCard combineVideo VideoWithPlayer:$value")
        Timber.d(
            "combineVideo pre:${value.preVideo?.url} next:${value.video?.url}"
        )
        // 记录上一个视频的播放位置
        value.prePlayer?.let { playerView ->
            value.preVideo?.let { video ->
                val progress = exoPlayer.currentPosition
                // 静音时保存上一个视频的截图
                if (videoPositionRp.muteFlag.value) {
                    // The previous view must render through a TextureView, or this cast throws.
                    val bitmap =
                        (playerView.videoSurfaceView as TextureView).bitmap
                    videoPositionRp.coverSource.update {
                        // Each update builds a new LinkedHashMap and leaves the old map value
                        // unchanged; a url already present has its entry replaced.
                        LinkedHashMap(it).apply { put(video.url, ImageRequest.Builder(playerView.context).data(bitmap).build()) }
                    }
                }
                videoPositionRp.progressSource.update {
                    LinkedHashMap(it).apply { put(video.url, progress) }
                }
                Timber.d("updateCoverRes uri:${video.url} progress:$progress")
            }
        }
        // updatePlayUrl receives the new video even when it is null, before the pause-or-play
        // branch.
        videoPositionRp.updatePlayUrl(value.video)
        // A null video or empty url only pauses; the current media item and view binding stay as
        // they were.
        if (value.video?.url.isNullOrEmpty()) {
            exoPlayer.pause()
        } else {
            // The !! cannot fail here because a non-empty url implies a non-null video; an unsaved
            // url yields null, so the seek starts at 0.
            val progress = videoPositionRp.progressClt.value[value.video!!.url]
            Timber.d("updateCoverRes uri get:${value.video!!.url} progress:$progress")
            Timber.d("uploadAudioInputCard combineVideo play:$value")
            exoPlayer.setMediaItem(
                MediaItem.fromUri((value.video!!.url))
            )
            exoPlayer.seekTo(progress ?: 0)
            // Detaching the previous view before attaching the new one keeps the single player
            // bound to one view.
            value.prePlayer?.setPlayer(null)
            value.player?.setPlayer(exoPlayer)
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }
}
