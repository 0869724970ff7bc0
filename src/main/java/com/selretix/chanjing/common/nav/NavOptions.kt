package com.selretix.chanjing.common.nav

import com.selretix.chanjing.common.itf.NavRoute
import kotlin.reflect.KClass

/**
 * A set of options that define how a navigation action to a destination should be handled.
 *
 * @property launchSingleTop whether only a single copy of the destination should exist on the
 *   back stack.
 * @property popUpToClass the class of a destination to pop up to before navigating.
 * @property popUpToInclusive an inclusive option for [popUpToClass]; when true, the provided
 *   destination will be popped up to and also popped.
 */
public class NavOptions(
    public val launchSingleTop: Boolean = false,
    public val popUpToClass: KClass<out NavRoute>? = null,
    public val popUpToInclusive: Boolean = false,
) {

  /**
   * Options are equal when all three properties match. popUpToClass is compared by KClass
   * equality.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is NavOptions) return false

    if (launchSingleTop != other.launchSingleTop) return false
    if (popUpToClass != other.popUpToClass) return false
    if (popUpToInclusive != other.popUpToInclusive) return false
    return true
  }

  /**
   * Hashes the same fields that equals compares, using the usual factor of 31. A null popUpToClass
   * contributes 0.
   */
  override fun hashCode(): kotlin.Int {
    var result = launchSingleTop.hashCode()
    result = 31 * result + (popUpToClass?.hashCode() ?: 0)
    result = 31 * result + popUpToInclusive.hashCode()
    return result
  }

  /**
   * Lists every property, for example NavOptions(launchSingleTop=false, popUpToClass=null,
   * popUpToInclusive=false).
   */
  override fun toString(): String {
    return buildString {
      append("NavOptions(")
      append("launchSingleTop=")
      append(launchSingleTop)
      append(", ")
      append("popUpToClass=")
      append(popUpToClass)
      append(", ")
      append("popUpToInclusive=")
      append(popUpToInclusive)
      append(")")
    }
  }
}
