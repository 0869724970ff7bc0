/*
 * Copies an ExoPlayer's status into Compose state for one media item, so that UI reading
 * playingState, readyState and durationState follows that item. The item counts as current only
 * when the player's current media item has the same mediaId. Otherwise playing and ready are set
 * to false and the duration is left alone. Both caseIndex branches run the same steps.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerStateSyncAction(val player: ExoPlayer, val mediaId: String, val playingState: MutableState<Boolean>, val readyState: MutableState<Boolean>, val durationState: MutableLongState, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // When there is no current item, the comparison is false, so nothing is marked as
                // playing or ready.
                val isCurrent = player.getCurrentMediaItem()?.mediaId == mediaId
                playingState.value = isCurrent && player.isPlaying()
                readyState.value = isCurrent && player.getPlaybackState() == Player.STATE_READY
                if (isCurrent) {
                    val duration = player.getDuration()
                    // The Media3 player reports an unset, negative duration until the length is
                    // known. Treating values of zero or less as unknown keeps the last valid
                    // duration instead of overwriting it.
                    val knownDuration = if (duration > 0L) duration else null
                    durationState.longValue = knownDuration ?: durationState.longValue
                }
            }

            else -> {
                val isCurrent = player.getCurrentMediaItem()?.mediaId == mediaId
                playingState.value = isCurrent && player.isPlaying()
                readyState.value = isCurrent && player.getPlaybackState() == Player.STATE_READY
                if (isCurrent) {
                    val duration = player.getDuration()
                    val knownDuration = if (duration > 0L) duration else null
                    durationState.longValue = knownDuration ?: durationState.longValue
                }
            }
        }
    }
}
