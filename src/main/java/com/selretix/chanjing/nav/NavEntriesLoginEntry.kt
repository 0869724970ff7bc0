/*
 * Registers Login with a navigation entry provider. The entry is keyed by the route's string form,
 * tagged with the stored extras, and rendered by the shared lambda with the Koin scope as
 * receiver.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

/** Registers the [Login] route with its content key, metadata and content. */
class NavEntriesLoginEntry(
    private val extras: Map<String, Any>,
    private val content: @Composable Any.(route: Any?) -> Unit,
    private val scope: Scope
) : (EntryProviderScope<Any>) -> Unit {

    override fun invoke(scope: EntryProviderScope<Any>) {
        // The parameter shadows the field, so this.scope is the Koin scope and not the entry
        // provider.
        scope.entry(
            NavEntriesLoginKey,
            extras,
            NavEntriesLoginContent(content, this.scope)
        )
    }
}
