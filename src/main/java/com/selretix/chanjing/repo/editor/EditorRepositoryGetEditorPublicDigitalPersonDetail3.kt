/*
 * Logs a warning carrying the throwable, then rethrows that same throwable, so nothing is emitted
 * into invoke and the failure still reaches the caller.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.EditorDPModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取编辑器公共数字人详情异常处理实现
 *
 * @param throwable 异常信息，包含详情获取失败的错误
 * @return 无，仅记录日志并重新抛出异常
 */
internal suspend fun EditorRepositoryGetEditorPublicDigitalPersonDetail3(
    throwable: Throwable,
    invoke: FlowCollector<DataResponse<EditorDPModel>>
) {
    /**
     * 记录警告日志并重新抛出异常
     *
     * @param throwable 异常信息
     * @return 无，仅记录日志并重新抛出异常
     */
    LogPrinter.instance.logWarning("Failed to get editor public digital person detail", throwable)
    // Rethrowing the same instance keeps its type and stack trace instead of swallowing it.
    throw throwable
}
