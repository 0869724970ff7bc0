package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState

/** Hides regardless of the emitted value. */
private fun setVisibleFalse(p: Boolean, visible: MutableState<Boolean>) {
    // Assigning the same value each time keeps repeated emissions harmless.
    visible.value = false
}
