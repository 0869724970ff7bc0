/*
 * Waits one second, then moves to the main thread to set up the source again through
 * setupSourceOnResumeReady.
 */
package com.selretix.component.dh.v.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * onResume 延迟 1 秒后在主线程执行媒体源设置和播放器就绪处理
 */
internal suspend fun CharacterSetupActivity.delayThenSetupSourceOnResume() {
    delay(1000)
    withContext(Dispatchers.Main) {
        setupSourceOnResumeReady()
    }
}
