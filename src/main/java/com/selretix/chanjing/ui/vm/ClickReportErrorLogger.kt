/*
 * Logs a failed click report, with its error, at Timber debug level.
 */
package com.selretix.chanjing.ui.vm

import timber.log.Timber

internal fun logClickReportError(error: Throwable) {
    Timber.d("点击任务完成事件弹窗接口上报失败：$error")
}
