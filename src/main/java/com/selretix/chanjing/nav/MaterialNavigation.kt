/*
 * Returns, for each Koin scope it is called with, a fresh MaterialEntry that captures that scope
 * along with the stored entryMap and content function.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MaterialNavigation(
    private val entryMap: Map<String, Any>,
    private val contentFunction: Function4<Scope, Material, Composer, Int, Unit>
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
  override fun invoke(scope: Scope, parameters: ParametersHolder):
          Function1<EntryProviderScope<Any>, Unit> = MaterialEntry(entryMap, contentFunction,
      scope)
}
