/*
 * Turns per-item delete and download counts into a single message for the user, preferring the
 * first concrete error when nothing succeeded.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeDownloadResult
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeDeleteResult
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure

/**
 * No failures returns null, so a fully successful delete shows no message; with 2 deleted and 1
 * failed it reports both counts.
 */
internal fun summarizeDelete(result: CreativeDeleteResult): String? = when {
    result.failureCount == 0 -> null
    result.successCount == 0 -> result.errors.firstOrNull() ?: CreativeLoadFailure.DELETE.fallback
    else -> "已删除${result.successCount}个作品，${result.failureCount}个删除失败"
}

internal fun summarizeDownload(result: CreativeDownloadResult): String? = when {
    // This branch also fires when both counts are 0, giving a "saved 0" message.
    result.failureCount == 0 -> "已保存${result.successCount}个作品到系统相册"
    result.successCount == 0 -> result.errors.firstOrNull() ?: CreativeLoadFailure.DOWNLOAD.fallback
    else -> "已保存${result.successCount}个作品，${result.failureCount}个保存失败"
}
