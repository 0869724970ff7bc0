/*
 * Bundles a duration choice, defaulting to Auto, with further creation settings.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.proto

data class HotFollowCreateReqConfig(
    val duration: DurationOption = DurationOption.Auto,
    val more: MoreConfig = MoreConfig(),
)
