/*
 * Pairs a navigation route with whether a missing-trace toast should accompany it.
 */
package com.selretix.chanjing.ui.navigation.aigc

import com.selretix.chanjing.nav.NavGraphRoutes

internal data class AigcReEditTarget(
    val route: NavGraphRoutes,
    val shouldShowMissingTraceToast: Boolean = false,
)
