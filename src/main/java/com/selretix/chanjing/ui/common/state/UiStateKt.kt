/*
 * Extension that pulls the optional payload out of any UiState variant, where Idle yields null.
 */
@file:JvmName("UiStateKt")

package com.selretix.chanjing.ui.common.state

fun <T> UiState<T>.getStateData(): T? {
    return when (val beautyStatus = this) {
        is UiState.Idle -> null
        is UiState.Loading -> beautyStatus.data
        is UiState.Success -> beautyStatus.data
        is UiState.Error -> beautyStatus.data
    }
}
