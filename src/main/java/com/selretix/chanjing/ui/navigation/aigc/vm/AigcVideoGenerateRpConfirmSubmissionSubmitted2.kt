package com.selretix.chanjing.ui.navigation.aigc.vm

/**
 * Clears the submitting flag only when the confirmed id is still the pending submission.
 */
internal fun AigcVideoGenerateRp.confirmSubmissionSubmitted2(id: Long) {
    // A confirmation for an older or already cleared submission leaves the flag untouched.
    if (pendingSubmission?.id != id) return
    sessionState.value = sessionState.value.copy(
        submitting = false,
    )
}
