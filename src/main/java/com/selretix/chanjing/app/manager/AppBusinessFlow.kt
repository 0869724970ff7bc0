/*
 * Holds app-wide event streams as shared flows. The send methods emit into them from a coroutine
 * on the Default dispatcher, so callers return before the value is emitted. Because all buffers
 * drop the oldest value, emit never suspends.
 */
package com.selretix.chanjing.app.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object AppBusinessFlow {
    /** The object itself, for callers that reach it through `instance`. */
    val instance: AppBusinessFlow
        get() = this

    /**
     * With replay = 1, a collector that subscribes later still receives the most recent personId.
     */
    val customHumanCreateFlow =
        MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    internal val accountBoundCustomHumanCreateFlow =
        MutableSharedFlow<AccountBoundCustomHumanCreateEvent>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)


    /**
     * With replay = 0, only collectors active at emission time see the update; later subscribers
     * get nothing.
     */
    val projectVideoListUpdateFlow =
        MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Later subscribers get up to the last five flags; older ones are dropped.
     */
    val projectVideoOpenFlagFlow =
        MutableSharedFlow<String>(
            replay = 5,
            extraBufferCapacity = 5,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val scope = CoroutineScope(Dispatchers.Default)

    fun sendCustomHumanUpdateEvent(personId: String) {
        scope.launch {
            customHumanCreateFlow.emit(personId)
        }
    }

    /**
     * 账户绑定模式创建定制数字人后的全局刷新事件。
     */
    fun sendAccountBoundCustomHumanCreateEvent(userId: Long, personId: String) {
        // Non-positive user ids and blank person ids are ignored, and no event is emitted for
        // them.
        if (userId <= 0 || personId.isBlank()) return
        scope.launch {
            accountBoundCustomHumanCreateFlow.emit(
                AccountBoundCustomHumanCreateEvent(userId = userId, personId = personId)
            )
        }
    }

}
