/*
 * Pairs a tool work price with a duration in whole seconds.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

data class HotFollowBeanCost(
    val workPrice: ToolsWorkPrice,
    val durationSeconds: Int,
)
