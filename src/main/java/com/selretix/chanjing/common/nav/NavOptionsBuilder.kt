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

}
