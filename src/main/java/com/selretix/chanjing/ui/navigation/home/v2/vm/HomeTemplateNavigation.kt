/*
 * Pairs a Long action value with a NavGraphRoutes navigation route.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

import com.selretix.chanjing.nav.NavGraphRoutes

data class HomeTemplateNavigation(
    val action: Long,
    val route: NavGraphRoutes,
)
