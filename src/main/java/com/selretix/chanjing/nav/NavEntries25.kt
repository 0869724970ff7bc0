/*
 * Builds the Navigation 3 entry setup for one screen from a Koin scope. It hands the stored
 * extras, the stored content and the given scope to NavEntries25Provider, and the ParametersHolder
 * plays no part.
 */
package com.selretix.chanjing.nav

import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavEntries25(
    private val extras: Map<String, Any>,
    private val content: Function4<*, *, *, *, *>
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): EntryProviderScope<Any>.() -> Unit {
        return NavEntries25Provider(extras, content, scope)
    }
}
