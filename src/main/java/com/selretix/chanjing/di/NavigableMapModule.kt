package com.selretix.chanjing.di

import com.selretix.chanjing.common.itf.RouteMapProvide
import com.selretix.chanjing.itf.NavGraphRouteMapProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The route map CommonActivity shows: the navigation graph of the main screens.
 */
val navigableMapModule: Module = module {
    single<RouteMapProvide<*>> { NavGraphRouteMapProvider() }
}
