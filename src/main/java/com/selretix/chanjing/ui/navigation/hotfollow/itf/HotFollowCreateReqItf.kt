package com.selretix.chanjing.ui.navigation.hotfollow.itf

import com.selretix.chanjing.ui.navigation.hotfollow.proto.DurationOption
import com.selretix.chanjing.ui.navigation.hotfollow.proto.MoreConfig

/**
 * Sealed, so every implementer must be declared in this module and package.
 */
sealed interface HotFollowCreateReqItf {
    fun applyMoreConfig(config: MoreConfig)
    fun applyDurationOption(option: DurationOption)
}
