/*
 * Forwards each emitted list of strings, unchanged, to vm as a VisibleLoadingTasksChanged intent.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

internal class VisibleLoadingTasksCollector(
    private val vm: MineAigcAssetRp,
) : suspend (List<String>) -> Unit {
    override suspend fun invoke(emitValue: List<String>) {
        vm.handleIntent(MineAigcAssetIntent.VisibleLoadingTasksChanged(emitValue))
    }
}
