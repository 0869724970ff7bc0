/*
 * Lists the actions the subtitle editor can send as a sealed set of immutable values. There is one
 * per style field, plus tab and preset selection, so a when over them can be exhaustive.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleStylePreset

sealed interface HotFollowSubtitleEditIntent {
    data class SetEnabled(val enabled: Boolean) : HotFollowSubtitleEditIntent
    data class SelectTab(val tab: HotFollowSubtitleStyleTab) : HotFollowSubtitleEditIntent
    data class SetFontSize(val fontSize: Int) : HotFollowSubtitleEditIntent
    data class SetTextColor(val color: String) : HotFollowSubtitleEditIntent
    data class SetOpacity(val opacity: Double) : HotFollowSubtitleEditIntent
    data class SetStrokeColor(val color: String) : HotFollowSubtitleEditIntent
    /**
     * A stroke width of 0 later makes HotFollowSubtitleEditState.toSubtitleConfig replace the
     * stroke color with "#00000000".
     */
    data class SetStrokeWidth(val strokeWidth: Int) : HotFollowSubtitleEditIntent
    data class SetBackgroundColor(val color: String) : HotFollowSubtitleEditIntent
    /**
     * Unlike the other intents, this one carries a whole preset rather than a single field.
     */
    data class SelectPreset(val preset: HotFollowSubtitleStylePreset) : HotFollowSubtitleEditIntent
}
