/*
 * Fetches banners and, when the list comes back successful and non-empty, copies it into the view
 * model's UI state with loading cleared; any other outcome is only logged and leaves the state
 * unchanged.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.repo.HomeRepository
import kotlinx.coroutines.flow.update

class HomeViewModelLoadBanners(private val model: HomeViewModel) {
    suspend fun run() {
        try {
            val response = HomeRepository.requestBannerList()
            if (response.isSuccess && response.data?.bannerList != null && response.data?.bannerList!!.isNotEmpty()) {
                model.uiStateFlow.update {
                    it.copy(
                        bannerList = response.data?.bannerList,
                        isLoading = false,
                    )
                }
            } else {
                // Thrown so that empty or failed responses go through the catch block's logging,
                // carrying the server message.
                throw IllegalArgumentException(response.msg)
            }
        } catch (e: Exception) {
            LogPrinter.logThrowable("${model.tag},加载Banner失败", e)
        }
    }
}
