/*
 * Remembers a navigation state made of a saved selected top-level route and one back stack per
 * top-level route, then turns the stacks in use into decorated entries for display.
 * rememberNavigationState builds the state, and toEntries reads its backStacks and stacksInUse
 * during composition, so changing the selection recomposes into another entry list.
 */
package com.selretix.chanjing.common.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSerializable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.runtime.result.rememberResultEventBusNavEntryDecorator
import androidx.navigation3.runtime.serialization.NavKeySerializer
import androidx.savedstate.compose.serialization.serializers.MutableStateSerializer
import com.selretix.chanjing.common.ext.rememberNavBackStack

@Composable
fun <T : NavKey> rememberNavigationState(
    startRoute: T,
    topLevelRoutes: Set<T>,
): NavigationState<T> {
    // Saved through the route serializer so the selection outlives recreation; because it is keyed
    // on startRoute, a new start route begins a fresh selection.
    val topLevelRoute = rememberSerializable(startRoute, serializer=MutableStateSerializer(NavKeySerializer())) {
        mutableStateOf(startRoute)
    }

    // One remembered stack per route, called in set order, so the set must keep the same routes in
    // the same order between compositions.
    val backStacks = topLevelRoutes.associateWith { key -> rememberNavBackStack(key) }
    return remember(startRoute, topLevelRoutes) {
        NavigationState(
            startRoute = startRoute,
            topLevelRoutes = topLevelRoutes,
            topLevelRouteState = topLevelRoute,
            backStacks = backStacks
        )
    }
}

@Composable
fun <T : NavKey> NavigationState<T>.toEntries(
    entryProvider: (key: T) -> NavEntry<T>,
): SnapshotStateList<NavEntry<T>> {
    val decoratedEntries = backStacks.mapValues { (_, stack) ->
        val decorators = listOf<NavEntryDecorator<T>>(
            rememberSaveableStateHolderNavEntryDecorator(),
            rememberViewModelStoreNavEntryDecorator(),
            rememberResultEventBusNavEntryDecorator()
        )
        rememberDecoratedNavEntries(
            backStack = stack,
            entryDecorators = decorators,
            entryProvider = entryProvider
        )
    }
    // Only the stacks in use are flattened, in order; with B selected and its stack [B, D], the
    // entries are B then D.
    return stacksInUse
        .flatMap { decoratedEntries[it] ?: emptyList() }
        .toMutableStateList()
}
