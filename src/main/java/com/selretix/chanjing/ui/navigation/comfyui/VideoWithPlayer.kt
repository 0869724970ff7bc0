/*
 * Pairs the previous and current videos with their PlayerViews, all nullable.
 */
package com.selretix.chanjing.ui.navigation.comfyui

import androidx.media3.ui.PlayerView

data class VideoWithPlayer(
    val preVideo: InfoVideo?,
    val video: InfoVideo?,
    val prePlayer: PlayerView?,
    val player: PlayerView?
)
