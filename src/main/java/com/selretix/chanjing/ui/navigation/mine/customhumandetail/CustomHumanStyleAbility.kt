/*
 * Groups the per-feature style flags, all off by default, with reason texts keyed by string.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

data class CustomHumanStyleAbility(
    val canFaceSwap: Boolean = false,
    val canChangeAction: Boolean = false,
    val canChangeClothes: Boolean = false,
    val canChangeBackground: Boolean = false,
    val disableReasons: Map<String, String> = emptyMap(),
)
