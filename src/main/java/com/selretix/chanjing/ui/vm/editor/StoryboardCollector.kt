/*
 * Reads a listing response and reports the agency status of every entry whose audioManId equals
 * the configured one; a non-zero code or null data is only logged.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.DPListData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class StoryboardCollector(
    private val audioManId: String,
    private val onAgencyStatus: ((Int) -> Unit)?
) : FlowCollector<DataResponse<DPListData>> {
    override suspend fun emit(value: DataResponse<DPListData>) {
        if (value.code == 0 && value.data != null) {
            val list = value.data!!.list
            for (model in list) {
                if (model.audioManId == audioManId) {
                    Timber.d("agencyStatus:" + model.agencyStatus + ";" + model.audioManId)
                    // A null status is reported as 0, duplicate matches fire the callback once
                    // each, and a null callback skips reporting.
                    onAgencyStatus?.invoke(model.agencyStatus ?: 0)
                }
            }
        } else {
            LogPrinter.log("VideoEditorViewModel,加载公共数字人失败：${value.msg}")
        }
    }
}
