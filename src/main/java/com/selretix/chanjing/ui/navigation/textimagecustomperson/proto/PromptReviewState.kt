/*
 * Tracks the review of a prompt text: idle, checking, approved, rejected with a message, or a
 * technical failure. Every non-idle state keeps the text it concerns.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

sealed interface PromptReviewState {
    data object Idle : PromptReviewState

    data class Checking(val text: String) : PromptReviewState

    data class Approved(val text: String) : PromptReviewState

    data class Rejected(
        val text: String,
        val message: String,
    ) : PromptReviewState

    data class TechnicalFailure(
        val text: String,
        val message: String,
    ) : PromptReviewState
}
