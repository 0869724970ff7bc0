/*
 * Serializable record pairing an OralAiBinding with a task id, a result id and text.
 */
package com.selretix.chanjing.ui.script.oral.proto

import kotlinx.serialization.Serializable

@Serializable
data class OralAiApplication(
    val binding: OralAiBinding,
    val taskId: String,
    val resultId: String,
    val text: String,
)
