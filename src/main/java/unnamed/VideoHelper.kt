/*
 * Attaching happens in init, so building the helper already shows player in playerView.
 */
package unnamed

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/** Puts player into playerView. */
class VideoHelper(@JvmField val playerView: PlayerView, @JvmField val player: Player) {
    init {
        playerView.player = player
    }
}
