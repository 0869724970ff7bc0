/*
 * Reports AI creative commercialization dialog events. A null reason disables every report, show()
 * logs exposure once, and payment() hands out attempts that share the same reporter.
 */
package com.selretix.chanjing.ext

import java.util.concurrent.atomic.AtomicBoolean

internal class AICreativeCommerceSession(
    private val reason: String?,
    private val report: (DBAttributes) -> Unit = { reportEvent(it) },
) {
    private val exposed = AtomicBoolean(false)

    val isAICreative: Boolean
        get() = reason != null

    fun canShowPaymentSuccess(isPaid: Boolean?, isWechat: Boolean): Boolean {
        // With && binding tighter than ||, a confirmed payment always passes, while an unconfirmed
        // WeChat payment passes only outside AI creative; for example, isPaid=null, isWechat=true
        // with a reason gives false.
        return isPaid == true || isWechat && !isAICreative
    }

    fun payment(packageName: String): AICreativePaymentAttempt? {
        return reason?.let { AICreativePaymentAttempt(packageName, report) }
    }

    fun show() {
        val reason = reason ?: return
        // The atomic swap limits exposure reporting to the first call, even across threads.
        if (!exposed.compareAndSet(false, true)) return
        if (reason == "蝉豆不足") {
            report(commerceEvent(
                "新AI创作-蝉豆不足弹窗",
                "曝光",
                "新AI创作",
            ))
        }
        report(commerceEvent("新AI创作-商业化弹窗", "曝光", reason))
    }
}
