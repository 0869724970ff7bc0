/*
 * Outcome of the dialog submit check: Blocked carries the refusal reason, and Ready carries the
 * validated model, trimmed prompt and reference URLs.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal sealed interface Dialog3SubmitState {
    data class Blocked(
        val reason: Dialog3SubmitBlockedReason
    ) : Dialog3SubmitState

    data class Ready(
        val model: AigcModel,
        val prompt: String,
        val referenceUrls: List<String>
    ) : Dialog3SubmitState
}
