/*
 * Reports one payment's lifecycle. start() logs the attempt once, and a result is logged at most
 * once and only after start.
 */
package com.selretix.chanjing.ext

import java.util.concurrent.atomic.AtomicBoolean

internal class AICreativePaymentAttempt(
    private val packageName: String,
    private val report: (DBAttributes) -> Unit,
) {
    private val started = AtomicBoolean(false)
    private val completed = AtomicBoolean(false)

    fun start() {
        if (started.compareAndSet(false, true)) {
            report(commerceEvent("新AI创作-商业化弹窗", "发起支付", packageName))
        }
    }

    fun confirmPayment(isPaid: Boolean?) {
        // Null or false reports nothing, leaving failure and cancel to explicit complete() calls.
        if (isPaid == true) {
            complete(AICreativePaymentResult.SUCCESS)
        }
    }

    fun complete(result: AICreativePaymentResult) {
        // A result that arrives before start() is dropped without setting completed, so a later
        // result can still be logged.
        if (!started.get() || !completed.compareAndSet(false, true)) return
        report(commerceEvent("新AI创作-商业化弹窗", "支付结果", result.label))
    }
}
