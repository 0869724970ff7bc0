/*
 * Logs the Throwable from the custom digital-person detail flow under a fixed tag.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 设置数字人详情流的异常处理，负责记录拉取自定义数字人详情失败日志。
 */
private class SetDigitalPersonErrorHandler :
    suspend (FlowCollector<DataResponse<String>>, Throwable) -> Unit {
    /**
     * Only logs. Nothing is emitted to the collector.
     */
    override suspend fun invoke(collector: FlowCollector<DataResponse<String>>, error: Throwable) {
        LogPrinter.log("restCustomDigitalPersonDetail", "restCustomDigitalPersonDetail:$error", null)
    }
}
