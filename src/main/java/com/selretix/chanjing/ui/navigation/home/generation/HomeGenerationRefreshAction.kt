/*
 * Wraps store.refresh() as a zero-argument callback for refresh triggers.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal class HomeGenerationRefreshAction(
    private val store: HomeGenerationStore,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        store.refresh()
    }
}
