/*
 * Turns one project-list response into home UI state. It first hides the free-use banner in both
 * the data store and the UI, then records hasCreated. When nothing has been created and a token
 * exists, it collects the user flow into a UserInfoCollector. When works exist, it asks the view
 * model to load them.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.project.VideoProjectListData
import kotlinx.coroutines.flow.FlowCollector

class HasCreatedCollector(private val homeViewModel: HomeViewModel): FlowCollector<DataResponse<VideoProjectListData>> {
    override suspend fun emit(value: DataResponse<VideoProjectListData>) {
        handleHasCreated(value)
    }

    private suspend fun handleHasCreated(response: DataResponse<VideoProjectListData>) {
        // The banner is hidden before the response is checked, so even a failed response leaves it
        // off.
        homeViewModel.appDataStore.setShowFreeUseInHome(false)

        val uiStateFlow = homeViewModel.uiStateFlow
        uiStateFlow.value = uiStateFlow.value.copy(
            showBannerFreeUse = false
        )

        if (response.code != 0 || response.data == null) {
            LogPrinter.instance.logMessageNoThrowable(homeViewModel.tag + ",检查是否创建过作品失败：" + response.msg)
            return
        }

        val hasCreated = response.data!!.hasCreated
        uiStateFlow.value = uiStateFlow.value.copy(
            hasCreated = hasCreated
        );

        if (hasCreated) {
            uiStateFlow.value = uiStateFlow.value.copy(
                showBannerFreeUse = false
            )
        } else {
            if (UserManager.hasToken()) {
                UserManager.preferenceStore.getUserFlow().collect(UserInfoCollector(homeViewModel))
            }
        }

        if (hasCreated) {
            homeViewModel.loadWorks()
        }
    }

}
