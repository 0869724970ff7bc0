package com.selretix.chanjing.common.ui

import android.net.Uri
import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.nav.PopBackMatch
import com.selretix.chanjing.common.nav.toJsonPrimitive
import com.selretix.chanjing.nav.NavGraphRoutes
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.full.starProjectedType
import kotlin.reflect.jvm.jvmErasure
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import timber.log.Timber

/** True when [route] is the top-level route (bottom tab) on show. */
fun Navigator.isSelected(route: NavRoute): Boolean = state?.topLevelRoute == route

/** The bottom navigation shows only while the current stack holds nothing above its tab. */
fun Navigator.isNavigationSuiteVisible(): Boolean = isTopLevel()

/** Navigates to the route of class [kc] that is on the stack, or to the tab of that class. */
fun Navigator.navigateTo(kc: KClass<out NavRoute>, builder: NavOptionsBuilder.() -> Unit = {}) {
    val route = findRoute(kc) as? NavRoute ?: return
    navigate(route, builder)
}

/** Shows the tab of [kc] (when it is one) and pops its stack back to the route of that class. */
fun <T : NavRoute> Navigator.popUpTo(
    kc: KClass<T>,
    inclusive: Boolean,
    match: PopBackMatch<T>,
    update: ((T) -> T)?,
) {
    (state?.findTopLevelRoute(kc) as? NavRoute)?.let { navigate(it) }
    popBackStack(kc, inclusive, match, update)
}

private val linkJson = Json { ignoreUnknownKeys = true }

/**
 * Opens an app link `https://<host>/{def|append|deep}/<Route>?arg=value…`: <Route> names a
 * NavGraphRoutes class, the query gives its constructor arguments (typed by the parameters; a class
 * argument as its JSON object). An unknown route name, or arguments that do not make the route,
 * leave the screen as it is.
 */
fun Navigator.openDeepLink(uri: Uri) {
    val segments = uri.pathSegments
    val modeIndex = segments.indexOfFirst { it == "def" || it == "append" || it == "deep" }
    val name = segments.getOrNull(modeIndex + 1) ?: return
    val kc = routeClasses(NavGraphRoutes::class).firstOrNull { it.simpleName == name }
    if (kc == null) {
        Timber.w("deep link to unknown route %s", name)
        return
    }
    val route = kc.objectInstance ?: try {
        val params = kc.primaryConstructor?.parameters.orEmpty()
        val args = uri.queryParameterNames.associateWith { key ->
            val type = params.firstOrNull { it.name == key }?.type
            val value = uri.getQueryParameter(key)
            // An argument of a class type (OralAi's binding, say) comes as its JSON object.
            if (value?.startsWith("{") == true && type?.jvmErasure != String::class) linkJson.parseToJsonElement(value)
            else toJsonPrimitive(value, type)
        }
        linkJson.decodeFromJsonElement(serializer(kc.starProjectedType), JsonObject(args)) as NavRoute
    } catch (e: IllegalArgumentException) {
        Timber.w(e, "deep link arguments do not make route %s", name)
        return
    }
    navigate(route)
}

/** The concrete route classes under [root], nested sealed groups included. */
private fun routeClasses(root: KClass<*>): List<KClass<out NavRoute>> =
    root.sealedSubclasses.flatMap { sub ->
        @Suppress("UNCHECKED_CAST")
        if (sub.isSealed) routeClasses(sub) else listOf(sub as KClass<out NavRoute>)
    }
