package com.selretix.chanjing.ui.navigation.aicreative.data

import kotlinx.coroutines.flow.FlowCollector

// Refreshes the session boundary whenever the user identity changes.
internal class AICreativeRepositoryCollector(private val repository: AICreativeRepository) :
    FlowCollector<Triple<Long?, String?, String?>> {

    /**
     * The triple's contents are ignored; every emission, including a null identity, refreshes the
     * boundary.
     */
    override suspend fun emit(value: Triple<Long?, String?, String?>) {
        repository.sessionBoundary.refresh()
    }
}
