/*
 * Gives Koin a factory that takes a Scope and returns the OralAi entry-registration function:
 * invoke packs that scope, the stored params and the content into a
 * NavEntriesInlinedNavigation9Entry.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NavEntriesInlinedNavigation9(
    private val params: Map<String, Any>,
    private val content: Function4<Scope, OralAi, Composer, Int, Unit>,
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Function1<EntryProviderScope<Any>,
            Unit> = NavEntriesInlinedNavigation9Entry(params, content, p1)
}
