/*
 * Holds one video's index, URL, progress value and optional PlayerView.
 */
package com.selretix.chanjing.ui.navigation.comfyui

import androidx.media3.ui.PlayerView

data class InfoVideo(val idx: Int, val url: String, val progress: Long, val player: PlayerView?)
