/*
 * Retry callback that does the same as the refresh action by calling store.refresh().
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal class HomeGenerationRetryRefreshAction(
    private val store: HomeGenerationStore,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        store.refresh()
    }
}
