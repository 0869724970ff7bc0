/*
 * Builds the navigation entry for AigcTplVideo destinations. When called with a Koin scope, it
 * returns a block that registers one entry provider for that class. The screen content runs with
 * that scope as its receiver.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NavEntries15Definition(private val metadata: Map<String, Any>, private val content: @Composable Scope.(AigcTplVideo) -> Unit) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {

  /**
   * The holder is ignored, and the scope is captured by the returned block for later rendering.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Function1<EntryProviderScope<Any>, Unit> {
    // Entries are keyed by the string form of the destination.
    return fun EntryProviderScope<Any>.() {
        // The same metadata map is attached to every AigcTplVideo entry, and two destinations with
        // equal toString output share one key.
        this.addEntryProvider(AigcTplVideo::class, { it: AigcTplVideo -> it.toString() }, metadata) { key: AigcTplVideo ->
          content(scope, key)
        }
      }
  }
}
