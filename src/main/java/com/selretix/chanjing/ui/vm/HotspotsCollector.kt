/*
 * Maps an inspiration-topics response to the home hotspot list, and clears isLoading on both
 * success and failure.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.home.HomeHotspot
import com.selretix.chanjing.repo.inspiration.RecommendationData
import kotlinx.coroutines.flow.FlowCollector

class HotspotsCollector(private val homeViewModel: HomeViewModel): FlowCollector<DataResponse<RecommendationData>> {
    override suspend fun emit(response: DataResponse<RecommendationData>) {
        val code = response.code
        val data = response.data

        val uiStateFlow = homeViewModel.uiStateFlow
        if (code == 0 && data != null && data.list.isNotEmpty()) {
            val result: MutableList<HomeHotspot> = ArrayList()
            // Picks up to 10 entries in random order and numbers them from 1. For example, 25
            // entries yield ranks 1 to 10, and 4 entries yield ranks 1 to 4.
            for ((index, s) in data.list.shuffled().take(10).withIndex()) {
                val hotspot = HomeHotspot(index + 1, s)
                result.add(hotspot)
            }
            uiStateFlow.value = uiStateFlow.value.copy(hotspots = result, isLoading = false)
        } else {
            // A non-zero code, null data or an empty list all reset hotspots to an empty list
            // before logging.
            uiStateFlow.value = uiStateFlow.value.copy(hotspots = listOf(), isLoading = false)
            LogPrinter.instance.logMessageNoThrowable(homeViewModel.tag + ",加载热点失败：" + response.msg)
        }
    }
}
