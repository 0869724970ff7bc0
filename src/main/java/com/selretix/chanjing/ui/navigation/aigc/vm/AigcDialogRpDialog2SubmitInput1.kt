/*
 * Builds the submit input for dialog 2, or returns null when anything is missing or out of range;
 * the prompt is always empty.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.DialogSubmitRequestInput

internal fun resolveDialog2SubmitInput(
    aigcModel: AigcModel?,
    firstReferenceState: UiState<String>,
    secondReferenceState: UiState<String>,
    numberOfImages: Long,
): DialogSubmitRequestInput? {
    // The model id must parse to a positive Long, so "0", "abc" or a null model all give null.
    val modelId = aigcModel?.id?.toLongOrNull()?.takeIf { it > 0L } ?: return null

    if (
        aigcModel == null ||
        numberOfImages < 1L ||
        numberOfImages > Integer.MAX_VALUE.toLong()
    ) {
        return null
    }

    // Both references must be Success with non-blank text after trimming; the return inside map
    // exits the whole function at the first one that fails.
    val referenceUrls = listOf(firstReferenceState, secondReferenceState).map { state ->
        (state as? UiState.Success)
            ?.data
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: return null
    }

    return DialogSubmitRequestInput(
        model = aigcModel,
        prompt = "",
        referenceUrls = referenceUrls,
        numberOfImages = numberOfImages,
    )
}
