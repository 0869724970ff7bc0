package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope

/** Renders the [Login] route with the Koin scope as receiver. */
class NavEntriesLoginContent(
    private val content: @Composable Any.(route: Any?) -> Unit,
    private val scope: Scope,
) : @Composable (Login) -> Unit {

    @Composable
    override fun invoke(route: Login) {
        // The Koin scope is the receiver of content. The route reaches it typed only as Any?.
        content(scope, route)
    }
}
