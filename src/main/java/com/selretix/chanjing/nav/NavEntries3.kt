/*
 * Builds the Navigation 3 entry setup for ComfyuiClt keys from a Koin scope. The result is a
 * NavEntries3Provider that keeps the bindings, the content and the scope.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavEntries3(
    private val bindings: Map<String, Any>,
    private val content: Function4<Scope, ComfyuiClt, Composer, Int, Unit>
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): EntryProviderScope<Any>.() -> Unit {
        // The ParametersHolder is not read, so the same scope and bindings always give an
        // equivalent provider.
        return NavEntries3Provider(
            bindings = bindings,
            content = content,
            scope = scope
        )
    }
}
