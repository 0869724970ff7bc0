/*
 * Bundles everything one generate request carries: the snapshot, regenerate flag, account and view
 * sessions, operation and page-generation counters and preparation id. sourceTaskId defaults to
 * null and editorSubmission to false.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeSession
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeViewSession
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot

data class CreativeGenerateAttempt(
    val snapshot: CreativeSnapshot,
    val regenerate: Boolean,
    val account: CreativeSession,
    val viewSession: CreativeViewSession,
    val operation: Long,
    val preparationId: String,
    val pageGeneration: Long,
    val sourceTaskId: String? = null,
    val editorSubmission: Boolean = false
)
