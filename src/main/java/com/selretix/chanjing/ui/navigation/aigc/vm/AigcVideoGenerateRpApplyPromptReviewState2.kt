package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.extractPlainText

/**
 * Writes the prompt review state into the session, but only while the current prompt
 * still matches the prompt that was reviewed.
 */
internal fun AigcVideoGenerateRp.applyPromptReviewState2(
    reviewedPrompt: String,
    state: UiState<String>,
) {
    val current = sessionState.value
    // A review that finishes after the prompt was edited is dropped, so stale results never reach
    // the session.
    if (reviewedPrompt != current.input.prompt.plainText) return

    sessionState.value = current.copy(
        promptReview = state,
    )
}
