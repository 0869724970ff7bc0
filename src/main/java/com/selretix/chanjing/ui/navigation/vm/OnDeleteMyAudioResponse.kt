/*
 * Handles a delete response: on code 0 it drops the deleted ids from both voice lists and reports
 * success; otherwise it shows the server message.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.flow.getAndUpdate
import unnamed.logUmengEvent

suspend fun MyAudioManViewModel.onDeleteMyAudioResponse(dto: ResponseDto<Any>, ids: List<String>) {
    if (dto.code == 0) {
        // 更新item
        myVoiceFlow.getAndUpdate {
            // Only audioManList changes; paging and status fields keep their values.
            it.copy(
                // 更新了audioManList
                audioManList = it.audioManList.filterNot { item ->
                    ids.contains(item.id)
                }
            )
        }

        listSearchPubAudiosFlow.getAndUpdate {
            // A null list stays null, and ids missing from the lists are ignored.
            it.copy(
                list = it.list?.filterNot { item ->
                    ids.contains(item.id)
                },
            )
        }
        ToastUtil.showCustomToast("删除成功")
        // Success is logged to both Umeng and the Report tracker.
        logUmengEvent(App.instance, "voice_delete_success_click", "删除成功")
        Report.getInstance().reportEvent(DBAttributes("我的声音","点击","删除成功","",""))
    } else {
        toast(dto.msg)
    }
}
