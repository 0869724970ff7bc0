/*
 * Declares a deprecated Fragment composition local; reading it without a provider throws.
 */
package com.selretix.chanjing.ui.fragment.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment

@Deprecated("Do not use")
internal val localFragment = staticCompositionLocalOf<Fragment> {
    error("not found fragment")
}
