package com.selretix.chanjing.ui.fragment.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment

/**
 * The fragment that hosts a compose screen, provided by the fragment around its ComposeView.
 */
val LocalFragment = staticCompositionLocalOf<Fragment> { error("LocalFragment is not provided") }
