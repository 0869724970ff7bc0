package com.selretix.chanjing.ui.navigation.mine.voice

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that triggers the load-more action.
 */
internal class VoiceListLoadMore(
    private val loadMoreAction: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; each run calls the action once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loadMoreAction()
    }
}
