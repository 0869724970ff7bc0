/*
 * Pair of nullable ids, compared on both as a data class.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

data class Owner(
    val userId: Long?,
    val appId: Long?,
)
