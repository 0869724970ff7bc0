package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope

/** Renders the [wxBindOrUnbindAction] route with the Koin scope as receiver. */
class NavEntriesWxBindOrUnbindActionContent(
    private val content: @Composable Any.(route: Any?) -> Unit,
    private val scope: Scope,
) : @Composable (wxBindOrUnbindAction) -> Unit {

    @Composable
    override fun invoke(route: wxBindOrUnbindAction) {
        // The Koin scope becomes the receiver of content. The route is passed on typed only as
        // Any?.
        content(scope, route)
    }
}
