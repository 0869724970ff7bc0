/*
 * Given a Koin scope, produces a HomeEntry bound to it; the entryMap and content function are
 * fixed at construction and reused for every scope passed in.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeNavigation(
    private val entryMap: Map<String, Any>,
    private val contentFunction: Function4<Scope, Home, Composer, Int, Unit>
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
  override fun invoke(scope: Scope, parameters: ParametersHolder):
          Function1<EntryProviderScope<Any>, Unit> = HomeEntry(entryMap, contentFunction,
      scope)
}
