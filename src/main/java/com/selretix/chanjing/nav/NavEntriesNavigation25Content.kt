/*
 * Binds a Koin scope to the HotFollowLinkParseCheck composable, so callers can render it given
 * only the destination.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope

/** Composable content of the [HotFollowLinkParseCheck] destination. */
class NavEntriesNavigation25Content(
    private val content: @Composable Scope.(HotFollowLinkParseCheck) -> Unit,
    private val scope: Scope
) {
    /**
     * Must be called from within a composition.
     */
    @Composable
    operator fun invoke(p1: HotFollowLinkParseCheck) {
        content(scope, p1)
    }
}
