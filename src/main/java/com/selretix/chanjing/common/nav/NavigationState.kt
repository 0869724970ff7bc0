/*
 * Holds the selected top-level route in a MutableState passed in from outside, and one back stack
 * per top-level route; the current route and the stacks in use follow that selection.
 */
package com.selretix.chanjing.common.nav

import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlin.reflect.KClass

class NavigationState<T : NavKey>(
    val startRoute: T,
    val topLevelRoutes: Set<T>,
    private val topLevelRouteState: MutableState<T>,
    val backStacks: Map<T, NavBackStack<T>>
) {

    var topLevelRoute: T
        get() = topLevelRouteState.value
        set(value) {
            // A route outside topLevelRoutes throws and leaves the selection unchanged.
            if (topLevelRoutes.contains(value)) {
                topLevelRouteState.value = value
            } else {
                throw IllegalArgumentException("topLevelRoute must be in topLevelRoutes")
            }
        }

    /**
     * Null only when the selected route has no stack; last() throws if that stack is empty.
     */
    val currentRoute: T?
        get() = backStacks[topLevelRoute]?.last()

    val stacksInUse: List<T> get() = listOf(topLevelRoute)

    fun findTopLevelRoute(kc: KClass<*>): NavKey? {
        return topLevelRoutes.firstOrNull {
            it::class ==  kc
        }

    }

}
