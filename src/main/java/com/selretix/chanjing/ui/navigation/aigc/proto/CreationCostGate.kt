/*
 * Turns a price dialog into a suspend call: await publishes a CreationCostRequest on request and
 * suspends until the UI calls complete with that request's id, then clears the state. Only one
 * await may run at a time, and ids stop stale callbacks or cleanup from touching a newer dialog.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 创作流程价格确认门禁，保证同一时间只会展示一个确认弹窗。 */
class CreationCostGate {
    /** 当前弹窗请求，展示、确认和取消都通过它驱动。 */
    private val _request = MutableStateFlow<CreationCostRequest?>(null)
    val request: StateFlow<CreationCostRequest?> = _request.asStateFlow()
    private var pendingDeferred: CompletableDeferred<Boolean>? = null
    /** 生成确认请求递增 ID，避免旧协程的 finally 清理掉新弹窗状态。 */
    private var requestCounter = 0L

    /**
     * 展示确认弹窗并挂起当前协程，用户点击确认返回 true，点击取消或关闭返回 false。
     */
    suspend fun await(
        cost: Int,
        userId: Long?,
        accessToken: String?,
        showRechargeAction: Boolean,
    ): Boolean {
        require(cost >= 0) { "价格无效，请重试" }
        // A second concurrent await throws IllegalStateException instead of replacing the open
        // dialog.
        check(pendingDeferred == null) { "正在确认生成价格" }
        val deferred = CompletableDeferred<Boolean>()
        val confirmationId = ++requestCounter
        val request = CreationCostRequest(
            id = confirmationId,
            cost = cost,
            userId = userId,
            token = accessToken,
            insufficient = showRechargeAction,
        )
        pendingDeferred = deferred
        _request.value = request
        return try {
            deferred.await()
        } finally {
            // Runs on a result or on cancellation, and clears only if this request is still the
            // one shown.
            if (_request.value?.id == request.id) {
                _request.value = null
                pendingDeferred = null
            }
        }
    }

    /**
     * 只允许最新且仍在展示的确认请求写入结果。
     */
    fun complete(confirmationId: Long, confirmed: Boolean) {
        // Example: with request 3 shown, complete(2, true) is ignored.
        if (_request.value?.id == confirmationId) {
            pendingDeferred?.complete(confirmed)
        }
    }
}
