/*
 * Logs an audio upload failure as a warning, then rethrows it unchanged.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter

/**
 * 处理音频上传错误
 */
private fun handleAudioUploadError(e: Throwable): Nothing {
    LogPrinter.warning("Failed to upload audio", e)
    throw e
}
