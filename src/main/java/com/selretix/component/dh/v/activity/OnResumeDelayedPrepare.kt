/*
 * Waits one second, then runs prepareOnResumeReady on the main thread, because it touches the
 * player and the views.
 */
package com.selretix.component.dh.v.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * onResume 延迟 1 秒后在主线程执行播放器就绪处理
 */
internal suspend fun CharacterSetupActivity.delayThenPrepareOnResume() {
    delay(1000)
    withContext(Dispatchers.Main) {
        prepareOnResumeReady()
    }
}
