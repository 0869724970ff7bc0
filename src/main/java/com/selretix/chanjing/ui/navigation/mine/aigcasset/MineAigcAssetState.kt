/*
 * Screen state holding the selected tab (all by default), the visible loading task IDs and the
 * login flag.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

data class MineAigcAssetState(
    val selectedTab: MineAigcAssetTab = MineAigcAssetTab.all,
    val visibleLoadingTaskIds: List<String> = emptyList(),
    val isLoggedIn: Boolean = false,
) {
}
