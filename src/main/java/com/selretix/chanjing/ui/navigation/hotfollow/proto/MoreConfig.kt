/*
 * Holds five optional text settings, each of which defaults to an empty string.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.proto

data class MoreConfig(
    val targetUser: String = "",
    val usageScene: String = "",
    val contentGoal: String = "",
    val peopleStyle: String = "",
    val publishPlatform: String = ""
)
