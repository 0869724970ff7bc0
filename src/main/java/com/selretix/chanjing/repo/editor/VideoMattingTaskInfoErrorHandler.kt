/*
 * Logs a video matting task info failure as a warning, then rethrows it.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter

/**
 * 处理智能抠像任务信息获取错误
 */
private fun handleVideoMattingTaskInfoError(e: Throwable): Nothing {
    LogPrinter.warning("Failed to get video matting task info", e)
    throw e
}
