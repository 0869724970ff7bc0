/*
 * Logs each bind-state response's data, then logs code 0 as bound and any other code as not yet
 * bound. It changes no state.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import kotlinx.coroutines.flow.FlowCollector

object WxBindStateCollector : FlowCollector<DataResponse<*>> {

    override suspend fun emit(value: DataResponse<*>) {
        LogPrinter.logMessage("获取微信绑定状态：${value.data}")
        if (value.code == 0) {
            // 绑定成功，停止轮询
            LogPrinter.logMessage("绑定成功，停止轮询")
        } else {
            LogPrinter.logMessage("尚未绑定，继续轮询...")
        }
    }

}
