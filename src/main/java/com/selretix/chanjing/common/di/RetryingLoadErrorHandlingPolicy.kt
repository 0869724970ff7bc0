/*
 * Makes ExoPlayer retry failed media loads with a fixed wait between attempts.
 */
package com.selretix.chanjing.common.di

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

@OptIn(UnstableApi::class)
class RetryingLoadErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        // 将底层请求重试次数提高到 5 次
        return 5
    }

    /**
     * Returns the same delay for every error, with no growth between attempts. Five retries
     * therefore wait about 5 × 1500 = 7500 ms in total.
     */
    override fun getRetryDelayMsFor(
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
    ): Long {
        // 每次重试等待 1500ms
        return 1500L
    }
}
