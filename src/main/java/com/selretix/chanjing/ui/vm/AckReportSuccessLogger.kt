/*
 * Logs a successful acknowledgement report at Timber debug level.
 */
package com.selretix.chanjing.ui.vm

import timber.log.Timber

internal fun logAckReportSuccess(success: Boolean) {
    Timber.d("点击任务完成事件弹窗接口上报成功")
}
