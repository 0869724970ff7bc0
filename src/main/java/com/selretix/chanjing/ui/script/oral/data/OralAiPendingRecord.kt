package com.selretix.chanjing.ui.script.oral.data

import com.selretix.chanjing.ui.script.oral.proto.OralAiBinding
import kotlinx.serialization.Serializable

/**
 * One stored generation request: its client request id, the draft it belongs to, and, once the
 * server accepted it, the task id, the "accepted" status and the generation mode.
 */
@Serializable
data class OralAiPendingRecord(
    val requestId: String,
    val binding: OralAiBinding? = null,
    val taskId: String? = null,
    val status: String? = null,
    val mode: String? = null,
)
