/*
 * Declares a static composition local for the hide-state view model; reading it without a provider
 * throws.
 */
package com.selretix.chanjing.ui.fragment.compose

import androidx.compose.runtime.staticCompositionLocalOf

import com.selretix.chanjing.ui.navigation.vm.FragmentHideStateViewModel

internal val localHideStateViewModel = staticCompositionLocalOf<FragmentHideStateViewModel> {
    error("not found localHideStateViewModel")
}
