/*
 * Models submission as a closed set of phases: idle, payment pending, submitting for an attempt
 * and slot, or accepted with a task id.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

sealed interface TextImageSubmissionPhase {
    data object Idle : TextImageSubmissionPhase
    data object PaymentPending : TextImageSubmissionPhase

    data class Submitting(
        val attemptId: Long,
        val slotIndex: Int,
        val requestSent: Boolean = true,
    ) : TextImageSubmissionPhase

    data class Accepted(val taskId: String, val slotIndex: Int) : TextImageSubmissionPhase
}
