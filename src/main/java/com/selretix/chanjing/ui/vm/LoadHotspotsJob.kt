/*
 * Feeds inspiration topics to a HotspotsCollector.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter

class LoadHotspotsJob(private val homeViewModel: HomeViewModel) {
    suspend fun run() {

        try {
            homeViewModel.inspirationRepository.getInspirationTopics().collect(HotspotsCollector(homeViewModel))
        } catch (e: Exception) {
            // An exception yields the same empty, not-loading state that the collector sets for a
            // failed response, so loading still ends.
            val uiStateFlow = homeViewModel.uiStateFlow
            uiStateFlow.value = uiStateFlow.value.copy(hotspots = listOf(), isLoading = false)

            LogPrinter.instance.logThrowable(homeViewModel.tag + ",加载热点失败", e)
        }
    }
}
