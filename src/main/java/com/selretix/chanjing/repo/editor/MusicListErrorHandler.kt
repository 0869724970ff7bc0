/*
 * Logs a music list failure as a warning, then rethrows it unchanged.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter

/**
 * 处理音乐列表获取错误
 */
internal fun handleMusicListError(e: Throwable): Nothing {
    LogPrinter.warning("Failed to get music list", e)
    throw e
}
