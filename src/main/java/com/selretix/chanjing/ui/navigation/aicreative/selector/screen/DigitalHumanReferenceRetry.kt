package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import androidx.paging.compose.LazyPagingItems

/** Retries loading of the given paging items. */
class DigitalHumanReferenceRetry(
    private val pagingItems: LazyPagingItems<*>,
) : () -> Unit {
    /**
     * Usable wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        pagingItems.retry()
    }
}
