/*
 * Wraps a paging list as a no-argument callback that retries its failed loads.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.compose.LazyPagingItems

private class PagingRetryAction(
    private val items: LazyPagingItems<DigitalHumanListItem>
) : Function0<Unit> {
    override fun invoke() {
        items.retry()
    }
}
