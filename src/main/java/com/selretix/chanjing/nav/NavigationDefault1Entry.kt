/*
 * Registers AICreativeHome keys with a navigation entry provider scope. It wraps
 * AICreativeHomeContent as a composable lambda that is bound to the captured Koin scope.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

public class NavigationDefault1Entry(
  private val entries: Map<String, Any>,
  private val factory: Function4<Scope, AICreativeHome, Composer, Int, Unit>,
  private val scope: Scope,
) : Function1<EntryProviderScope<Any>, Unit> {
  // Registers the composable content for AICreativeHome keys
  public override fun invoke(p1: EntryProviderScope<Any>) {
    // The key 2040161391 is the same key that the other entry installers pass. The cast gives
    // addEntryProvider its composable type.
    @Suppress("UNCHECKED_CAST")
    val content = composableLambdaInstance(2040161391, true, AICreativeHomeContent(factory, scope))
      as @Composable (AICreativeHome) -> Unit
    // AICreativeHomeToString.toStringFunction supplies the content key, and entries is attached as
    // the entry's metadata.
    p1.addEntryProvider(AICreativeHome::class, AICreativeHomeToString.toStringFunction, entries, content)
  }
}
