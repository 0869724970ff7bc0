package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

/**
 * Registers the navigation entry for [HotFollowLinkParseCheck].
 *
 * @param metadata Metadata for the entry
 * @param content Composable content of the screen
 * @param scope Koin scope of the [content]
 */
internal class Navigation25Entry(
    private val metadata: Map<String, Any>,
    private val content: @Composable Scope.(HotFollowLinkParseCheck) -> Unit,
    private val scope: Scope,
) : (EntryProviderScope<Any>) -> Unit {
  override fun invoke(provider: EntryProviderScope<Any>) {
    // The content key is the screen's toString, so two screens that print alike share one key;
    // content always runs in the scope captured at construction.
    provider.entry<HotFollowLinkParseCheck>(
        HotFollowLinkParseCheck::toString,
        metadata,
    ) { screen ->
      content(scope, screen)
    }
  }
}
