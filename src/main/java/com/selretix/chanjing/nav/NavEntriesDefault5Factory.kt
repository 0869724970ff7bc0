/*
 * Given a Scope, returns a NavEntriesDefault5Provider that carries this factory's extras and
 * content plus that scope. Each call therefore yields an entry installer bound to the scope it was
 * invoked with.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NavEntriesDefault5Factory(
    private val extras: Map<String, Any>,
    private val content: Function4<Scope, ComfyuiMedia, Composer, Int, Unit>,
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Function1<EntryProviderScope<Any>, Unit> {
        return NavEntriesDefault5Provider(
            extras = extras,
            content = content,
            scope = scope
        )
    }
}
