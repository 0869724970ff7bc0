/*
 * Logs a failed single delete and emits a code -1 BaseResponse carrying the exception message or a
 * default text, instead of throwing.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResponse>.deleteDigitalPersonCatch(e: Throwable) {
    LogPrinter.logWarning("Failed to delete custom_dp", e)
    val response = BaseResponse(-1, e.message ?: "删除失败", "")
    emit(response)
}
