/*
 * On a successful public digital human list response, stores the list as the home selection,
 * clears isLoading and reports an exposure event with the joined names. Failures are only logged.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.DPListData
import com.selretix.chanjing.entity.report.DBAttributes
import kotlinx.coroutines.flow.FlowCollector
import unnamed.EventTracker

class PublicDigitalHumansCollector(private val homeViewModel: HomeViewModel): FlowCollector<DataResponse<DPListData>> {
    override suspend fun emit(value: DataResponse<DPListData>) {
        val code = value.code
        val data = value.data
        if (code == 0 && data != null) {

            val uiStateFlow = homeViewModel.uiStateFlow

            uiStateFlow.value = uiStateFlow.value.copy(select = data.list, isLoading = false)

            // joinToString uses its default comma-and-space separator, so names A and B become "A,
            // B".
            val result = data.list.joinToString { it.name }
            // 首页公共数字人曝光埋点
            EventTracker.onEvent(
                App.instance,
                "homepage_pbavatar_show",
                result
            )

            Report.instance.log(DBAttributes("首页","曝光","公共数字人", result, ""))
        } else {
            // On failure, isLoading is left unchanged and no event is sent.
            LogPrinter.instance.logMessageNoThrowable(homeViewModel.tag + ",加载公共数字人失败：" + value.msg)
        }

    }

}
