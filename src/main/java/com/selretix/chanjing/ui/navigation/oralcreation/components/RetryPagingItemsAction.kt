/*
 * No-argument callback that calls retry on the captured paging items.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.paging.compose.LazyPagingItems

internal class RetryPagingItemsAction(
    val items: LazyPagingItems<*>
) : Function0<Unit> {
    override fun invoke() {
        items.retry()
    }
}
