/*
 * Represents one entry of a subtitle style row, identified by key. Its config and preset are each
 * nullable, so either may be absent.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleStylePreset

data class SubtitleStyleRowItem(
    val key: String,
    val config: HotFollowSubtitleConfig?,
    val preset: HotFollowSubtitleStylePreset?,
)
