/*
 * Groups two nested scroll connections, a per-page one and a fling relay, into one stable value.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.runtime.Stable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

@Stable
internal data class MineAigcAssetPagerScrollConnections(
    val pageNestedScrollConnection: NestedScrollConnection,
    val flingRelayConnection: NestedScrollConnection,
)
