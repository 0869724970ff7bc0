/*
 * Suspend wrapper that calls the stored load-more function and ignores the coroutine scope it
 * receives.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import kotlinx.coroutines.CoroutineScope

class LoadMoreAction(private val loadMoreAction: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadMoreAction()
    }
}
