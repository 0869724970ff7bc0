package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.paging.compose.LazyPagingItems

/**
 * Retries loading of the paged items.
 */
class RankListRetry2(private val receiver: LazyPagingItems<*>) : () -> Unit {
    override fun invoke() {
        // Delegates to LazyPagingItems.retry, which re-runs loads that ended in error.
        receiver.retry()
    }
}
