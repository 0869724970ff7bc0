/*
 * Registers the AigcHistory destination in a Navigation 3 entry provider scope. Each invoke adds
 * one entry for that class, with NavEntriesDefault6Mapper as the key mapper and the stored extras
 * as metadata.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

internal class NavEntriesDefault6Provider(
    private val extras: Map<String, Any>,
    private val content: Function4<Scope, AigcHistory, Composer, Int, Unit>,
    private val scope: Scope,
) : Function1<EntryProviderScope<Any>, Unit> {
    override fun invoke(entryProviderScope: EntryProviderScope<Any>) {
        // The content is a tracked composable lambda wrapping NavEntriesDefault6Content with the
        // stored scope; its key 2040161391 matches the wrapper's trace key.
        entryProviderScope.addEntryProvider(
            AigcHistory::class,
            NavEntriesDefault6Mapper,
            extras,
            composableLambdaInstance(
                2040161391,
                true,
                NavEntriesDefault6Content(
                    content = content,
                    scope = scope
                )
            ) as @Composable (AigcHistory) -> Unit
        )
    }
}
