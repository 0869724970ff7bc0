/*
 * Caches the output under the template id, resets generation state, publishes the output as a
 * success and reports the attempt id read before the reset.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState

internal fun ImageCustomPersonRp.storeGenerationResult(
    selectedTplId: String,
    output: String,
) {
    warnTemplateSwitched(selectedTplId = selectedTplId)
    val lastAttempt = lastAttemptId
    tplCache[selectedTplId] = output
    resetGenerationState()
    generatedImgState.value = UiState.Success(output)
    reportGenerationResult(lastAttemptId = lastAttempt, success = true)
}
