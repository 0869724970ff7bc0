/*
 * Stateless shared collector that calls HomeGenerationStore.refresh() for each emitted string,
 * whatever its content.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import kotlinx.coroutines.flow.FlowCollector

object ProjectVideoRefreshCollector : FlowCollector<String> {
    override suspend fun emit(message: String) {
        HomeGenerationStore.refresh()
    }
}
