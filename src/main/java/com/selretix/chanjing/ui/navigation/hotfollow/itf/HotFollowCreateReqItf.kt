package com.selretix.chanjing.ui.navigation.hotfollow.itf

import com.selretix.chanjing.ui.navigation.hotfollow.proto.DurationOption
import com.selretix.chanjing.ui.navigation.hotfollow.proto.MoreConfig

/**
 * Callbacks of the create-request sheet: the chosen options and duration.
 */
interface HotFollowCreateReqItf {
    fun applyMoreConfig(config: MoreConfig)
    fun applyDurationOption(option: DurationOption)
}
