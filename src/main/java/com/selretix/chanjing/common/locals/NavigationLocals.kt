/*
 * Declares the composition locals that screens read for navigation, image loading, deep links,
 * scaffold state and shared transitions.
 */
package com.selretix.chanjing.common.locals

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.compositionLocalOf
import coil3.ImageLoader
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.vm.DeepLinkRp

/**
 * The navigator and deep-link locals fall back to new default instances when nothing is provided,
 * while the other three throw.
 */
val localNavController = staticCompositionLocalOf<Navigator> { Navigator() }
val localImageLoader = staticCompositionLocalOf<ImageLoader> { error("imageLoader not provided") }
val localDeepLink = staticCompositionLocalOf<DeepLinkRp> { DeepLinkRp() }
val localNavigationSuiteScaffoldState = staticCompositionLocalOf<NavigationSuiteScaffoldState> {
    error("NavigationSuiteScaffoldState not provided")
}
/**
 * This local is not static, so changing the provided scope recomposes only the code that reads it.
 */
val localSharedTransitionScope = compositionLocalOf<SharedTransitionScope> {
    error("SharedTransitionScope not provided")
}
