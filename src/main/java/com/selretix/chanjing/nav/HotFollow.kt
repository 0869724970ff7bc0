/*
 * Serializable navigation route in which every argument has a default, and commercializationFrom
 * is the only non-empty one.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class HotFollow(
    val videoUrl: String = "",
    val douyinUrl: String = "",
    val inputText: String = "",
    val videoId: String = "",
    val commercializationFrom: String = "创作工具"
) : NavGraphRoutes
