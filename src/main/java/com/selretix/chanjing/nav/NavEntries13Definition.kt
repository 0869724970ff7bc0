/*
 * Wraps a map of entries and a four-argument factory as a definition that, given a Koin scope,
 * yields a navigation entry-provider block.
 */
package com.selretix.chanjing.nav

import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NavEntries13Definition(private val entries: Map<Any, Any?>, private val factory: Function4<*, *, *, *, *>) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {

  override fun invoke(scope: Scope, holder: ParametersHolder): Function1<EntryProviderScope<Any>, Unit> {
    // The parameters holder goes unused; only the resolving scope is passed on with the stored
    // entries and factory.
    return NavEntries13Provider(entries, factory, scope)
  }
}
