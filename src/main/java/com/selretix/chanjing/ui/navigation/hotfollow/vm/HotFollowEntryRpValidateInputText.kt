/*
 * Trims the text and resets to Idle when it is blank. It skips text that has already been
 * validated successfully. Otherwise it publishes Loading, then the compliance-check result.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.common.state.UiState

suspend fun HotFollowEntryRp.validateInputTextBody(text: String) {
    val sanitized = text.trim()
    if (sanitized.isEmpty()) {
        updateInputTextState(sanitized, UiState.Idle)
        return
    }
    val current = mutableInputTextState.value
    // Only a Success for the same trimmed text short-circuits; any other state for that text is
    // checked again.
    if (
        current is UiState.Success &&
        current.data == sanitized
    ) {
        return
    }
    updateInputTextState(sanitized, UiState.Loading(data = sanitized))
    val nextState = checkHotFollowTextCompliance(
        commonController = commonApi,
        text = sanitized,
    )
    updateInputTextState(sanitized, nextState)
}
