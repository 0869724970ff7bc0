/*
 * Immutable UI state for the oral video flow; every field defaults to false, empty or null, so a
 * no-argument instance holds nothing loaded.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionRecord
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoPrice

data class OralVideoState(
    val busy: Boolean = false,
    val phase: String = "",
    val quoteRevision: Long? = null,
    val previewUrl: String? = null,
    val quote: OralVideoPrice? = null,
    val record: OralSubmissionRecord? = null,
    val error: String? = null,
)
