/*
 * The effect runs on each lifecycle resume. It first recomputes the three MutableState flags from
 * the shared ExoPlayer, and each flag can be true only when the player's current item matches
 * videoUrl. Only the instance whose url equals currentUrlState loads or resumes media. Every other
 * instance just mirrors state through the listener. The LazyVideoPauseOrDispose it returns gets
 * the same listener and callback that were registered here.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.ui.common.components.video.LazyVideoListener
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel
import com.selretix.chanjing.ui.common.components.video.LazyVideoPauseOrDispose
import com.selretix.chanjing.ui.common.components.video.hasVideoTrack
import com.selretix.chanjing.ui.common.components.video.isCurrentMediaItem
import kotlinx.coroutines.flow.update

/**
 * LazyVideo 在恢复时执行的副作用。
 *
 * 同步播放状态并挂上播放监听；当 [videoUrl] 是当前激活的地址时接管播放器并开始播放，
 * 返回的对象负责暂停或销毁时的清理。
 */
class LazyVideoPlayerEffect(
    val player: ExoPlayer,
    val videoUrl: String,
    val model: LazyVideoModel,
    val callback: Function1<*, *>,
    val mediaItem: MediaItem,
    val startPosition: Long,
    val playerView: PlayerView,
    val isReadyAndPlaying: MutableState<Boolean>,
    val isPlaying: MutableState<Boolean>,
    val hasTracks: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val currentUrlState: State<String?>,
) : (LifecycleResumePauseEffectScope) -> Any {
    override fun invoke(scope: LifecycleResumePauseEffectScope): Any {
        // Every flag below is gated on this, so player state left by another video's item is never
        // shown on this one.
        val isCurrentPlayerItem = isCurrentMediaItem(player = player, videoUrl = videoUrl)

        isReadyAndPlaying.value = isCurrentPlayerItem
                && player.playbackState == Player.STATE_READY
                && player.isPlaying
        isPlaying.value = isCurrentPlayerItem && player.isPlaying
        hasTracks.value = isCurrentPlayerItem && hasVideoTrack(tracks = player.currentTracks)

        val listener = LazyVideoListener(
            player = player,
            videoUrl = videoUrl,
            isReadyAndPlaying = isReadyAndPlaying,
            isPlaying = isPlaying,
            isLoading = isLoading,
            hasTracks = hasTracks
        )
        // The listener is added before setMediaItem and prepare, so the state changes those calls
        // cause reach this item's flags.
        player.addListener(listener)

        if (videoUrl == currentUrlState.value) {
            val currentPlayerItem = player.currentMediaItem
            // This is read before setMediaItem, which replaces the item and its position, so the
            // handoff below gets the position the previous video reached.
            val currentPosition = player.currentPosition
            val previousUrl = currentPlayerItem?.mediaId
            model.frameCallbacks.update { it + (videoUrl to callback) }

            // If the player last held another url, that url and its position go to the model. For
            // example, a previous item at 3200 ms gives handoffFrame(previousUrl, 3200, null).
            if (previousUrl != null && previousUrl != videoUrl) {
                model.handoffFrame(previousUrl, currentPosition, null)
            }

            // The player has a different item or none. This one is loaded from startPosition, and
            // hasTracks starts false for the new item.
            if (currentPlayerItem?.mediaId != videoUrl) {
                hasTracks.value = false
                // playWhenReady is set before prepare, so playback starts as soon as the item is
                // ready, with no separate play call.
                player.playWhenReady = true
                player.setMediaItem(mediaItem, startPosition)
                player.prepare()
                playerView.player = player
            } else {
                // The item is the same but idle, for example after a stop or an error, so it must
                // be prepared again before it can play.
                if (player.playbackState == Player.STATE_IDLE) {
                    player.playWhenReady = true
                    player.prepare()
                    playerView.player = player
                } else {
                    // The item is already loaded, so the view is only reattached and playback
                    // resumed if paused, keeping the current position.
                    playerView.player = player
                    isPlaying.value = player.isPlaying
                    if (!isPlaying.value) player.play()
                }
            }
        }

        return LazyVideoPauseOrDispose(
            scope = scope,
            player = player,
            model = model,
            videoUrl = videoUrl,
            callback = callback,
            listener = listener,
            playerView = playerView,
        )
    }
}
