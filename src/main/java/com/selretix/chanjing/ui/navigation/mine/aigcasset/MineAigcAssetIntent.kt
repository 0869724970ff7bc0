/*
 * Defines two intents: selecting a tab, and reporting the IDs of visible loading tasks.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

sealed interface MineAigcAssetIntent {
    data class SelectTab(val tab: MineAigcAssetTab) : MineAigcAssetIntent
    data class VisibleLoadingTasksChanged(val ids: List<String>) : MineAigcAssetIntent
}
