/*
 * Handles the result of a work-deletion request as a coroutine flow collector. A success code
 * hides the loading indicator, waits briefly, refreshes the owning view model and shows a success
 * toast. Any other code hides loading and shows the server message if there is one.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.entity.BaseResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DeleteWorkCollector(private val viewModel: VideoAndDraftViewModel) :
    FlowCollector<BaseResponse> {

    override suspend fun emit(value: BaseResponse) {
        handleDeleteResult(value)
    }

    private suspend fun handleDeleteResult(response: BaseResponse) {
        when (response.code) {
            0 -> {
                LoadingManager.instance.hide()
                // The 200 ms pause after hiding the loading indicator comes before refresh() asks
                // the view model to reload its list.
                delay(200)
                viewModel.refresh()
                ToastUtil.showToast("操作成功")
            }

            else -> {
                LoadingManager.instance.hide()
                if (response.msg.isNotEmpty()) {
                    ToastUtil.showToast(response.msg)
                }
            }
        }
    }
}
