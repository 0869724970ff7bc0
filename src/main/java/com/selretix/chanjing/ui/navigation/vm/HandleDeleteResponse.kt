/*
 * Applies a delete result to the user's voices. Code 0 drops every listed id from the local state,
 * shows a toast and records two analytics events, and any other code shows the server message.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.flow.update
import unnamed.logUmengEvent

private fun PubAudioManViewModel.handleDeleteResponse(deleteResponse: ResponseDto<Any>, ids: List<String>) {

    if (deleteResponse.code == 0) {
        // update swaps the state in one step, and copy keeps every other field as it was.
        _myAudioState.update {
            it.copy(
                audioManList = it.audioManList.filterNot { item ->
                    item.id in ids
                }
            )
        }

        ToastUtil.showCustomToast("删除成功")

        App.application.logUmengEvent("voice_delete_success_click", "删除成功")
        Report.instance.reportEvent(DBAttributes("我的声音", "点击", "删除成功", "", ""))
    } else {
        // On failure the local list stays untouched.
        toast(deleteResponse.msg)
    }
}
