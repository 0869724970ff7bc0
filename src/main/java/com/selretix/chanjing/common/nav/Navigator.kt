package com.selretix.chanjing.common.nav

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import com.selretix.chanjing.common.itf.NavRoute
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.jvm.jvmErasure
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Converts a string representation to a JsonPrimitive based on the KType
 */
internal fun toJsonPrimitive(string: String?, type: KType?): JsonPrimitive {
    // Null input becomes JSON null whatever the type.
    if (string == null)
        return JsonNull

    return when (type?.jvmErasure) {
        // Unparsable text falls back to a JSON string rather than failing. For example, "abc" for
        // Int stays "abc", and "TRUE" is not a strict boolean, so it also stays a string.
        Boolean::class -> JsonPrimitive(string.toBooleanStrictOrNull() ?: return JsonPrimitive(string))
        Int::class -> JsonPrimitive(string.toIntOrNull() ?: return JsonPrimitive(string))
        Long::class -> JsonPrimitive(string.toLongOrNull() ?: return JsonPrimitive(string))
        Float::class -> JsonPrimitive(string.toFloatOrNull() ?: return JsonPrimitive(string))
        Double::class -> JsonPrimitive(string.toDoubleOrNull() ?: return JsonPrimitive(string))
        Short::class -> JsonPrimitive(string.toShortOrNull() ?: return JsonPrimitive(string))
        Byte::class -> JsonPrimitive(string.toByteOrNull() ?: return JsonPrimitive(string))
        else -> JsonPrimitive(string)
    }
}

/**
 * Moves between the app's routes on the back stacks of [state]. A route that is one of the state's
 * top-level routes switches to its stack, cleared down to that route; any other route is pushed on
 * the current stack.
 * Without a state (the composition-local default) every call does nothing.
 */
class Navigator(
    val state: NavigationState<NavRoute>? = null,
    val entryProvider: ((NavRoute) -> NavEntry<NavRoute>)? = null,
) {
    private val backStack: MutableList<NavRoute>?
        get() = state?.let { it.backStacks[it.topLevelRoute] }

    /** The route shown on top of the current stack. */
    val currentRoute: NavRoute?
        get() = backStack?.lastOrNull()

    /** True while the current stack holds only its top-level route. */
    fun isTopLevel(): Boolean = (backStack?.size ?: 1) <= 1

    fun navigate(route: NavRoute, builder: NavOptionsBuilder.() -> Unit = {}) {
        val state = state ?: return
        val options = NavOptionsBuilder().apply(builder).build()
        if (route in state.topLevelRoutes) {
            state.topLevelRoute = route
            // The top-level route shows itself: what lay above it on its stack goes.
            backStack?.let { while (it.size > 1) it.removeAt(it.lastIndex) }
            return
        }
        val stack = backStack ?: return
        options.popUpToClass?.let { popUpTo ->
            val index = stack.indexOfLast { popUpTo.isInstance(it) }
            if (index >= 0) {
                val keepUntil = if (options.popUpToInclusive) index else index + 1
                while (stack.size > keepUntil && stack.size > 1) stack.removeAt(stack.lastIndex)
            }
        }
        if (options.launchSingleTop && stack.lastOrNull() == route) return
        stack.add(route)
    }

    fun navigateTo(route: NavRoute) = navigate(route)

    /** Drops the top route of the current stack; the top-level route itself stays. */
    fun popBackStack(): Boolean {
        val stack = backStack ?: return false
        if (stack.size <= 1) return false
        stack.removeAt(stack.lastIndex)
        return true
    }

    fun pop(): Boolean = popBackStack()

    fun goBack(): Boolean = popBackStack()

    fun navigateBack(): Boolean = popBackStack()

    fun navigateUp(): Boolean = popBackStack()

    /**
     * Pops the current stack back to the route of [routeClass] picked by [match]: the routes above
     * it go, and the route itself too when [inclusive]; otherwise [update] may replace it with a
     * changed copy. Returns false, changing nothing, when no such route is on the stack.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : NavRoute> popBackStack(
        routeClass: KClass<T>,
        inclusive: Boolean,
        match: PopBackMatch<T> = PopBackMatch.Last,
        update: ((T) -> T)? = null,
    ): Boolean {
        val stack = backStack ?: return false
        val matches: (NavRoute) -> Boolean = { route ->
            routeClass.isInstance(route) && when (match) {
                is PopBackMatch.First, is PopBackMatch.Last -> true
                is PopBackMatch.FirstWhere -> match.predicate(route as T)
                is PopBackMatch.LastWhere -> match.predicate(route as T)
            }
        }
        val index = when (match) {
            is PopBackMatch.First, is PopBackMatch.FirstWhere -> stack.indexOfFirst(matches)
            is PopBackMatch.Last, is PopBackMatch.LastWhere -> stack.indexOfLast(matches)
        }
        if (index < 0) return false
        while (stack.size > index + 1) stack.removeAt(stack.lastIndex)
        if (inclusive) {
            if (stack.size > 1) stack.removeAt(index)
        } else if (update != null) {
            stack[index] = update(stack[index] as T)
        }
        return true
    }

    /** The last route of [kc] on the current stack, else the top-level route of that class. */
    fun findRoute(kc: KClass<*>): NavKey? =
        backStack?.lastOrNull { kc.isInstance(it) } ?: state?.findTopLevelRoute(kc)

    fun findKey(kc: KClass<*>): NavKey? = findRoute(kc)

    fun isInBackStack(kc: KClass<*>): Boolean = backStack?.any { kc.isInstance(it) } == true
}
