package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope

/** Renders the [AboutUs] route with the Koin scope as receiver. */
class NavEntriesAboutUsContent(
    private val content: @Composable Any.(route: Any?) -> Unit,
    private val scope: Scope,
) : @Composable (AboutUs) -> Unit {

    @Composable
    override fun invoke(route: AboutUs) {
        // The Koin scope becomes the receiver of content. The route reaches it typed only as Any?.
        content(scope, route)
    }
}
