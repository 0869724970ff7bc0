/*
 * Holds the subtitle editor's current values and turns them into a HotFollowSubtitleConfig,
 * normalizing some colors along the way.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeColor

data class HotFollowSubtitleEditState(
    val enabled: Boolean,
    val currentTab: HotFollowSubtitleStyleTab,
    val fontSize: Int,
    val color: String,
    val opacity: Double,
    val strokeColor: String,
    val strokeWidth: Int,
    val backgroundColor: String,
) {
    /**
     * enabled and currentTab belong only to the editor and are dropped from the config. The text
     * color is passed through without normalizeColor.
     */
    fun toSubtitleConfig(): HotFollowSubtitleConfig {
        return HotFollowSubtitleConfig(
            fontSize = fontSize,
            color = color,
            opacity = opacity,
            strokeColor = if (strokeWidth == 0) "#00000000" else strokeColor.normalizeColor(),
            strokeWidth = strokeWidth,
            backgroundColor = backgroundColor.normalizeColor(),
        )
    }

    /**
     * The empty companion object lets extension functions be declared on
     * HotFollowSubtitleEditState.Companion.
     */
    companion object
}
