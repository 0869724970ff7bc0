package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope

/** Renders the [HotFollow] route with the Koin scope as receiver. */
class NavEntriesHotFollowContent(
    private val content: @Composable Any.(route: Any?) -> Unit,
    private val scope: Scope,
) : @Composable (HotFollow) -> Unit {

    @Composable
    override fun invoke(route: HotFollow) {
        // The Koin scope is the receiver of content. The route reaches it typed only as Any?.
        content(scope, route)
    }
}
