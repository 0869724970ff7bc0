/*
 * Handles a notice response. On a success code with data, the first notice goes to the callback
 * and is then deleted through the view model.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.DataResponse
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import kotlinx.coroutines.flow.FlowCollector

class MakeNoticeCollector
(
    private val onNoticeCallBack: (MakeNoticeItem) -> Unit,
    private val model: HomeViewModel,
) : FlowCollector<DataResponse<List<MakeNoticeItem>>> {

    override suspend fun emit(value: DataResponse<List<MakeNoticeItem>>) {
        val data = value.data
        // A nonzero code or null data drops the response without any effect.
        if (value.code == 0 && data != null) {
            // Only the first notice is handled; an empty list is ignored.
            val notice = data.firstOrNull() ?: return
            onNoticeCallBack(notice)
            // 回调后删除该条通知
            model.deleteMakeNotice(notice.id ?: "", notice.source_type ?: "")
        }
    }

}
