/*
 * Registers the OralAi destination in an entry provider scope by passing the route class,
 * NavEntriesDefault9Mapper, the params map and a composable built from the content and the
 * captured Koin scope.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

internal class NavEntriesInlinedNavigation9Entry(
    private val params: Map<String, Any>,
    private val content: Function4<Scope, OralAi, Composer, Int, Unit>,
    private val scope: Scope,
) : Function1<EntryProviderScope<Any>, Unit> {
    // Registers the OralAi route entry with its metadata and composable content
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: EntryProviderScope<Any>) {
        // The cast retypes the tracked composable lambda instance to the (OralAi) -> Unit form
        // that addEntryProvider takes.
        p1.addEntryProvider(
            OralAi::class,
            NavEntriesDefault9Mapper,
            params,
            composableLambdaInstance(
                    key = 2040161391,
                    tracked = true,
                    block = NavEntriesDefault9Content(content, scope)
                ) as @Composable (OralAi) -> Unit
        )
    }
}
