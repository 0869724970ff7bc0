/*
 * Given a Koin scope, returns an installer that registers AICreativeHome content bound to that
 * scope.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class NavigationDefault1Factory(
  private val entries: Map<String, Any>,
  private val factory: Function4<Scope, AICreativeHome, Composer, Int, Unit>,
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
  /**
   * Every call builds a new NavigationDefault1Entry, and the ParametersHolder is not used.
   */
  public override fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): Function1<EntryProviderScope<Any>, Unit> = NavigationDefault1Entry(entries, factory, p1)
}
