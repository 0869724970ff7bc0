/*
 * Registers the navigation graph with the route-map mechanism: it reports NavGraphRoutes as its
 * route class and supplies navSuiteLambda as content, building a new wrapper lambda each time
 * content is read.
 */
package com.selretix.chanjing.itf

import androidx.compose.runtime.Composable
import com.selretix.chanjing.common.itf.RouteMapProvide
import com.selretix.chanjing.nav.NavGraphRoutes
import kotlin.reflect.KClass

class NavGraphRouteMapProvider : RouteMapProvide<NavGraphRoutes> {
    override val routeKClass: KClass<NavGraphRoutes>
        get() = NavGraphRoutes::class
    override val content: @Composable (() -> Unit)
        get() = { navSuiteLambda() }
}
