/*
 * Writes the thrown error to the debug log, appended to a fixed message.
 */
package com.selretix.chanjing.ui.vm

import timber.log.Timber

internal suspend fun closeActivityErrorHandler(e: Throwable) {
    Timber.d("关闭新手礼包弹窗失败：" + e)
}
