/*
 * Lets through only the first value in each periodMillis window, timed by the wall clock, with the
 * timer kept per collection.
 */
package com.selretix.lib_base.action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 节流（时间窗口内只触发第一次事件）
 */
fun <T> Flow<T>.simpleThrottle(periodMillis: Long): Flow<T> = flow {
    var lastEventTime: Long = 0
    collect { upStream ->
        val currentEventTime = System.currentTimeMillis()
        // With period 500, values at 1000, 1300 and 1600 emit 1000 and 1600.
        if (currentEventTime - lastEventTime >= periodMillis) {
            emit(upStream)
            lastEventTime = currentEventTime
        }
    }
}
