/*
 * One-shot style-action events: disclaimer required or submit authorized, each with an optional
 * attempt id, or payment required with beans, user id and token.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

/** 一次性 UI 事件。 */
sealed interface ImageCustomPersonConfigEvent {
    data class StyleActionDisclaimerRequired(
        val analyticsAttemptId: Long?,
    ) : ImageCustomPersonConfigEvent

    data class StyleActionSubmitAuthorized(
        val analyticsAttemptId: Long?,
    ) : ImageCustomPersonConfigEvent

    data class StyleActionPaymentRequired(
        val beans: Int,
        val userId: Long?,
        val token: String?,
    ) : ImageCustomPersonConfigEvent
}
