/*
 * Payment outcomes; each label becomes the reported result label.
 */
package com.selretix.chanjing.ext

internal enum class AICreativePaymentResult(val label: String) {
    SUCCESS("成功"),
    FAILURE("失败"),
    CANCEL("取消"),
}
