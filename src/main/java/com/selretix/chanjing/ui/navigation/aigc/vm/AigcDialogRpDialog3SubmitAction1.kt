/*
 * Decides whether dialog 3 may submit, returning an action only when the state is Ready and the
 * active price quote still matches that state.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3PriceQuote
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3SubmitAction
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3SubmitState

internal fun resolveDialog3SubmitAction(
    currentState: Dialog3SubmitState,
    numberOfImages: Long,
    activeQuote: Dialog3PriceQuote?,
): Dialog3SubmitAction? {
    val readyState = currentState as? Dialog3SubmitState.Ready ?: return null

    // Counts from 1 up to Int.MAX_VALUE pass; 0 or a negative count gives null.
    if (numberOfImages !in 1L..Int.MAX_VALUE.toLong()) return null
    // A quote made for a different model, image count or creation mode is stale, so its price is
    // never carried into the action.
    if (
        activeQuote == null ||
        activeQuote.modelId != readyState.model.id ||
        activeQuote.numberOfImages != numberOfImages ||
        activeQuote.creationModeCode != readyState.model.creationModeCode
    ) {
        return null
    }

    return Dialog3SubmitAction(
        model = readyState.model,
        prompt = readyState.prompt,
        referenceUrls = readyState.referenceUrls,
        numberOfImages = numberOfImages,
        price = activeQuote.price,
    )
}
