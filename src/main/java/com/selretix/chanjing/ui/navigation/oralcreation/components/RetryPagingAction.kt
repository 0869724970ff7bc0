/*
 * Retries the failed loads of the captured paging items when invoked.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.paging.compose.LazyPagingItems

internal class RetryPagingAction(
    val items: LazyPagingItems<*>
) : Function0<Unit> {
    override fun invoke() {
        items.retry()
    }
}
