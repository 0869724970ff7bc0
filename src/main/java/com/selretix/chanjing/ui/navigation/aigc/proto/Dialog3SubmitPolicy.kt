/*
 * Checks a dialog submission in a fixed order, model then prompt then reference, and returns the
 * first blocking reason or a Ready state with the trimmed prompt and reference URLs.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.common.state.UiState

internal fun resolveDialog3SubmitState(
    model: AigcModel?,
    promptState: UiState<String>,
    referenceState: UiState<String>
): Dialog3SubmitState {
    // The id must parse as a positive Long, so "0" or "abc" counts as an unavailable model.
    val modelId = model
        ?.id
        ?.toLongOrNull()
        ?.takeIf { it > 0L }
    if (model == null || modelId == null) {
        return Dialog3SubmitState.Blocked(Dialog3SubmitBlockedReason.MODEL_UNAVAILABLE)
    }
    val prompt = (promptState as? UiState.Success<String>)
        ?.data
        ?.trim()
        .orEmpty()
    if (prompt.isEmpty()) {
        return Dialog3SubmitState.Blocked(Dialog3SubmitBlockedReason.PROMPT_UNAVAILABLE)
    }
    // This check comes before the count rules, so an upload in progress blocks any model.
    if (referenceState is UiState.Loading<*>) {
        return Dialog3SubmitState.Blocked(Dialog3SubmitBlockedReason.REFERENCE_UPLOADING)
    }
    val supportsReference = model.referenceImage?.maxCount?.let { it > 0 } == true
    val requiredReferenceCount = model.referenceImage?.minCount?.takeIf { it >= 0 } ?: 0
    // At most one reference URL is built below, so a minimum above 1 can never be met.
    if (requiredReferenceCount > 1) {
        return Dialog3SubmitState.Blocked(Dialog3SubmitBlockedReason.REFERENCE_COUNT_UNSUPPORTED)
    }
    // With maxCount null or 0, a finished upload is ignored.
    val referenceUrls = if (supportsReference) {
        (referenceState as? UiState.Success<String>)
            ?.data
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let(::listOf)
            .orEmpty()
    } else {
        emptyList()
    }
    if (referenceUrls.size < requiredReferenceCount) {
        return Dialog3SubmitState.Blocked(Dialog3SubmitBlockedReason.REFERENCE_REQUIRED)
    }
    return Dialog3SubmitState.Ready(
        model = model,
        prompt = prompt,
        referenceUrls = referenceUrls
    )
}
