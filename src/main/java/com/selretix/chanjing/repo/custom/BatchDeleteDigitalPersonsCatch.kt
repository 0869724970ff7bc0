/*
 * Logs a failed batch delete as a warning and emits a code -1 BaseResponse instead of rethrowing,
 * using the exception message or a default text.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResponse>.batchDeleteDigitalPersonsCatch(e: Throwable) {
    LogPrinter.logWarning("Failed to delete dp", e)
    val response = BaseResponse(-1, e.message ?: "删除失败", "")
    emit(response)
}
