/*
 * Logs a material category failure as a warning with its throwable, then rethrows the same
 * instance without emitting into invoke.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.BGCategoryListData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取素材分类异常处理实现
 *
 * @param throwable 异常信息，包含素材分类获取失败的错误
 * @return 无，仅记录日志并重新抛出异常
 */
internal suspend fun EditorRepositoryGetMaterialCategory3(
    throwable: Throwable,
    invoke: FlowCollector<DataResponse<BGCategoryListData>>
) {
    /**
     * 记录警告日志并重新抛出异常
     *
     * @param throwable 异常信息
     * @return 无，仅记录日志并重新抛出异常
     */
    LogPrinter.instance.logWarning("Failed to get material category", throwable)
    // The rethrow keeps the original exception type and stack trace, so the failure is not
    // swallowed after logging.
    throw throwable
}
