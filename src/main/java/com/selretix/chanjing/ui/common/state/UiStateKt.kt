@file:JvmName("UiStateKt")

package com.selretix.chanjing.ui.common.state

/**
 * Returns the data carried by any state; Idle always gives null.
 */
fun getStateData(beautyStatus: UiState<*>): Any? {
    return when (beautyStatus) {
        is UiState.Idle -> null
        is UiState.Loading -> beautyStatus.data
        is UiState.Success -> beautyStatus.data
        is UiState.Error -> beautyStatus.data
    }
}
