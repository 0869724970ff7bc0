/*
 * Turns a delete failure into a normal value: after logging, it emits a code -1 BaseResponse
 * instead of rethrowing.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<BaseResponse>.deleteProjectFailure(throwable: Throwable) {
    LogPrinter.logWarning("Failed to delete project", throwable)
    emit(
        BaseResponse(
            code = -1,
            msg = throwable.message ?: "删除失败",
            traceId = ""
        )
    )
}
