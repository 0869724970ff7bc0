/*
 * Bundles an index with a UiState of an output item and a nullable item.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.state.UiState

internal data class MineAigcAssetMediaSlot(
    val index: Int,
    val state: UiState<OutItem>,
    val item: OutItem?,
)
