package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAbility
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalytics
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalyticsResult

/**
 * Tracks at most one pending submit attempt and reports its result once.
 */
class StyleActionAnalyticsSession(
    val enabled: Boolean,
    private val assetId: String?,
    private val reportEvent: (DBAttributes) -> Unit,
    private val elapsedRealtime: () -> Long,
) {
    val lock = Any()
    private var closed = false
    // The page exposure was reported (guarded by lock).
    var reported = false
    // The page return was reported (guarded by lock).
    var exitReported = false
    private var pendingAttempt: StyleActionSubmitAnalyticsAttempt? = null
    private var lastAttemptId = 0L

    /** An enabled session stays active until the page return has been reported. */
    val active: Boolean
        get() = enabled && !closed

    /**
     * Opens a submit attempt for [beanCost] and reports the generate click. Returns null when the
     * session is not active; a pending attempt is replaced.
     */
    fun startAttempt(beanCost: Int): Long? {
        val attemptId = synchronized(lock) {
            if (!active) return null
            lastAttemptId += 1
            pendingAttempt = StyleActionSubmitAnalyticsAttempt(lastAttemptId, beanCost, elapsedRealtime())
            lastAttemptId
        }
        report(StyleExtensionAnalytics.generateClick(StyleExtensionAbility.ACTION, null, beanCost))
        return attemptId
    }

    /**
     * Returns false when no matching attempt is pending, so repeated cancels report nothing.
     */
    fun cancel(attemptId: Long?): Boolean = finishAttempt(
        attemptId = attemptId,
        result = StyleExtensionAnalyticsResult.CANCEL,
        errorCode = "cancelled",
    )

    /** Drops the pending attempt without reporting it. */
    fun discardAttempt(attemptId: Long?) {
        synchronized(lock) {
            if (attemptId == null || pendingAttempt?.attemptId == attemptId) pendingAttempt = null
        }
    }

    fun finishAttempt(
        attemptId: Long?,
        result: StyleExtensionAnalyticsResult,
        errorCode: String? = null,
        creationId: String? = null,
    ): Boolean {
        // Take the pending attempt only if it matches the given id (or any attempt when no id is given)
        val attempt = synchronized(lock) {
            pendingAttempt
                ?.takeIf { attemptId == null || it.attemptId == attemptId }
                ?.also { pendingAttempt = null }
        } ?: return false
        // The event is built and sent outside the lock, so reportEvent never runs while holding
        // it.
        val attributes = StyleExtensionAnalytics.taskSubmitResult(
            ability = StyleExtensionAbility.ACTION,
            digitalPersonId = assetId,
            costBeans = attempt.beanCost,
            result = result,
            durationMs = (elapsedRealtime() - attempt.startedAtMs).coerceAtLeast(0L),
            errorCode = errorCode,
            taskId = creationId,
        )
        report(attributes)
        return true
    }

    /**
     * Reports leaving the page: a pending attempt ends as cancelled, then [attributes] is sent and
     * the session closes.
     */
    fun reportCancelled(attributes: DBAttributes) {
        cancel(null)
        synchronized(lock) { closed = true }
        report(attributes)
    }

    fun report(attributes: DBAttributes) {
        // Errors thrown by reportEvent are swallowed and never reach the caller.
        runCatching { reportEvent(attributes) }
    }
}
