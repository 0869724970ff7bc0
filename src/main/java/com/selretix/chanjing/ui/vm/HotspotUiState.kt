/*
 * Hotspot list screen state: items, loading, refresh and end-of-data flags, and update time; Moshi
 * generates its JSON adapter.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.home.HomeHotspot
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotspotUiState(
    val list: List<HomeHotspot>?,
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val noMoreData: Boolean,
    val updateTime: Long,
)
