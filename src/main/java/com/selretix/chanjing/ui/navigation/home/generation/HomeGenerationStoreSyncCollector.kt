package com.selretix.chanjing.ui.navigation.home.generation

import kotlinx.coroutines.flow.FlowCollector

private object HomeGenerationStoreSyncCollector : FlowCollector<Triple<Long?, String?, String?>> {
    /**
     * Each account triple resyncs the account before a forced refresh.
     */
    override suspend fun emit(value: Triple<Long?, String?, String?>) {
        HomeGenerationStore.syncAccount()
        HomeGenerationStore.scheduleRefresh(force = true)
    }
}
