/*
 * Logs a font list failure as a warning with its throwable, then rethrows the same instance;
 * invoke receives nothing.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.FontListData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取字体列表异常处理实现
 *
 * @param throwable 异常信息，包含字体列表获取失败的错误
 * @return 无，仅记录日志并重新抛出异常
 */
internal suspend fun EditorRepositoryGetFontList3(
    throwable: Throwable,
    invoke: FlowCollector<DataResponse<FontListData>>
) {
    /**
     * 记录警告日志并重新抛出异常
     *
     * @param throwable 异常信息
     * @return 无，仅记录日志并重新抛出异常
     */
    LogPrinter.instance.logWarning("Failed to get font list", throwable)
    // The rethrow keeps the original exception type and stack trace, so callers still see the
    // failure.
    throw throwable
}
