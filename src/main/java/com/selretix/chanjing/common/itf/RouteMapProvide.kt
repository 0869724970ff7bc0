/*
 * Pairs a route class with the composable content shown for it.
 */
package com.selretix.chanjing.common.itf

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass

interface RouteMapProvide<T : NavRoute> {
    val routeKClass: KClass<T>
    val content: @Composable () -> Unit
}
