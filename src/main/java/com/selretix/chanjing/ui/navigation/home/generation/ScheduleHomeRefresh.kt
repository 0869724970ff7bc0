package com.selretix.chanjing.ui.navigation.home.generation

import kotlinx.coroutines.launch

/** Requests a forced Home refresh from a coroutine. */
internal fun refresh() {
    // Returns at once; the forced refresh runs later on the store's scope.
    HomeGenerationStore.scope.launch { HomeGenerationStore.scheduleRefresh(true) }
}
