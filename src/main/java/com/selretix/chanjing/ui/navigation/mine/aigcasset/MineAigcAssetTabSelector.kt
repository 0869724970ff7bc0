/*
 * Maps a tab index from the UI to a tab-selection intent for the vm.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

/**
 * 按下标取 tab，经 vm 下发 [MineAigcAssetIntent.SelectTab]；越界下标忽略。
 */
internal class MineAigcAssetTabSelector(
    private val tabs: List<MineAigcAssetTab>,
    private val vm: MineAigcAssetRp,
) {
    fun select(index: Int) {
        // With three tabs, index 3 or -1 gives null, so no intent is sent.
        tabs.getOrNull(index)?.let { vm.handleIntent(MineAigcAssetIntent.SelectTab(it)) }
    }
}
