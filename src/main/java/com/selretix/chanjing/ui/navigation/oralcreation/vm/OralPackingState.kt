/*
 * Immutable snapshot of the packing-template panel: template loading and list, the candidate and
 * sample codes, a pending confirmation, and apply progress.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate

data class OralPackingState(
    val loading: Boolean = false,
    val error: String? = null,
    val templates: List<OralPackingTemplate> = emptyList(),
    val candidateCode: String? = null,
    val sampleCode: String? = null,
    val confirmation: OralTemplateConfirmation? = null,
    val applying: Boolean = false,
)
