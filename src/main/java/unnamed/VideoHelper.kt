package unnamed

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/** Puts player into playerView. */
class VideoHelper(playerView: PlayerView, player: Player) {
    init {
        playerView.player = player
    }
}
