package com.selretix.chanjing.common.nav

import com.selretix.chanjing.common.itf.NavRoute
import kotlin.reflect.KClass

/** DSL for constructing a new [NavOptions] */
@NavOptionsDsl
public class NavOptionsBuilder {
  /** Whether only a single copy of the destination should exist on the back stack. */
  public var launchSingleTop: Boolean = true

  /** The destination to pop up to before navigating. */
  public var _popUpToClass: KClass<out NavRoute>? = null

  /** An inclusive option for [_popUpToClass] */
  public var _popUpToInclusive: Boolean = false


  /** Pops up to the last [route] of its class before navigating; inclusive is set by the block. */
  public fun popUpTo(route: NavRoute, popUpToBuilder: PopUpToBuilder.() -> Unit = NavOptionsBuilderPopUpTo1) {
    popUpTo(route::class, popUpToBuilder)
  }

  public fun popUpTo(routeClass: KClass<out NavRoute>, popUpToBuilder: PopUpToBuilder.() -> Unit = NavOptionsBuilderPopUpTo1) {
    _popUpToClass = routeClass
    _popUpToInclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
  }

  internal fun build(): NavOptions = NavOptions(launchSingleTop, _popUpToClass, _popUpToInclusive)
}
