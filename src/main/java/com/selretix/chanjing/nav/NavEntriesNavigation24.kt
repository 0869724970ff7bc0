/*
 * Builds a Navigation 3 entry installer for the AigcDialog4 destination and renders it through a
 * composable that takes a Koin Scope receiver.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the entry installer that registers the [AigcDialog4] destination. */
class NavEntriesNavigation24(
    private val options: Map<String, Any>,
    private val content: @Composable Scope.(AigcDialog4) -> Unit
) : Function2<Scope, ParametersHolder, (EntryProviderScope<Any>) -> Unit> {
    /**
     * Captures the scope, and every installer this object returns reuses the same options map.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): (EntryProviderScope<Any>) -> Unit {
        // When applied, registers AigcDialog4 keyed by its toString result.
        return { entryScope ->
            entryScope.addEntryProvider(
                AigcDialog4::class,
                { it: AigcDialog4 -> it.toString() },
                options,
                { o: AigcDialog4 ->
                    content(scope, o)
                }
            )
        }
    }
}
