package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope

/** Renders the [RecordInfo] route with the Koin scope as receiver. */
class NavEntriesRecordInfoContent(
    private val content: @Composable Any.(route: Any?) -> Unit,
    private val scope: Scope,
) : @Composable (RecordInfo) -> Unit {

    @Composable
    override fun invoke(route: RecordInfo) {
        // The Koin scope becomes the receiver of content. The route is handed over typed only as
        // Any?.
        content(scope, route)
    }
}
