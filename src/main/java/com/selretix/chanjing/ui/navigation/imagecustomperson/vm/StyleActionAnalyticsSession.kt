package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAbility
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalytics
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalyticsResult

/**
 * Tracks at most one pending submit attempt and reports its result once.
 */
class StyleActionAnalyticsSession(
    private val enabled: Boolean,
    private val assetId: String?,
    private val reportEvent: (DBAttributes) -> Unit,
    private val elapsedRealtime: () -> Long,
) {
    private val lock = Any()
    private var closed = false
    private var reported = false
    private var pendingAttempt: StyleActionSubmitAnalyticsAttempt? = null
    private var lastEventMs = 0L

    /**
     * Returns false when no matching attempt is pending, so repeated cancels report nothing.
     */
    fun cancel(attemptId: Long?): Boolean = finishAttempt(
        attemptId = attemptId,
        result = StyleExtensionAnalyticsResult.CANCEL,
        practicalMode = "cancelled",
    )

    fun finishAttempt(
        attemptId: Long?,
        result: StyleExtensionAnalyticsResult,
        practicalMode: String? = null,
        failureSubject: String? = null,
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
            flow = StyleExtensionAbility.ACTION,
            assetId = assetId,
            beanCost = attempt.beanCost,
            result = result,
            latencyMs = (elapsedRealtime() - attempt.startedAtMs).coerceAtLeast(0L),
            practicalMode = practicalMode,
            failureSubject = failureSubject,
        )
        report(attributes)
        return true
    }

    fun report(attributes: DBAttributes) {
        // Errors thrown by reportEvent are swallowed and never reach the caller.
        runCatching { reportEvent(attributes) }
    }
}
