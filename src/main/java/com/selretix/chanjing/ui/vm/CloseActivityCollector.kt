/*
 * Ignores the Boolean it receives and only writes a debug log line.
 */
package com.selretix.chanjing.ui.vm

import timber.log.Timber

internal suspend fun closeActivityCollector(it: Boolean) {
    Timber.d("关闭新手礼包弹窗")
}
