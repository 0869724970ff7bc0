/*
 * Pairs fixed metadata and screen content with a Koin scope given later, yielding the
 * MineVideoDownloadCheck screen's registration.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [Navigation5Entry] Factory
 */
internal class Navigation5EntryFactory(
    private val metadata: Map<String, Any>,
    private val content: @Composable Scope.(MineVideoDownloadCheck) -> Unit,
) : (Scope, ParametersHolder) -> (EntryProviderScope<Any>.() -> Unit) {
  /**
   * The returned Navigation5Entry, applied to a provider, keys the entry by the screen's toString
   * and renders content with this scope as receiver.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): EntryProviderScope<Any>.() -> Unit =
      Navigation5Entry(metadata, content, scope)
}
