/*
 * Immutable UI state holding one flag, topAreaCompleteShow, defaulting to true.
 */
package com.selretix.chanjing.ui.navigation.mine

data class MineCenterViewState(
    val topAreaCompleteShow: Boolean = true
)
