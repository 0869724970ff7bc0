/*
 * Holds one immutable snapshot of the oral AI screen as a data class, so each change makes a new
 * instance through copy. It groups topic input and duration choice, the loaded config, the current
 * task and paged history, edited text with save and conflict status, opinion and apply flags, and
 * separate submission and recovery errors.
 */
package com.selretix.chanjing.ui.script.oral.proto

import androidx.compose.ui.text.input.TextFieldValue

/**
 * A default instance is in the INPUT phase with an empty topic, seconds of 30, loading true, page
 * 0 and more true; every nullable field starts null and both lists start empty.
 */
data class OralAiState(
    val phase: OralAiPhase = OralAiPhase.INPUT,
    val topic: TextFieldValue = TextFieldValue(),
    val seconds: Int = 30,
    val customSeconds: String = "",
    val customOpen: Boolean = false,
    val customError: String? = null,
    val deep: Boolean = false,
    val config: OralAiConfig? = null,
    val loading: Boolean = true,
    val task: OralAiTask? = null,
    val resultBinding: OralAiBinding? = null,
    val history: List<OralAiTask> = emptyList(),
    val page: Int = 0,
    val more: Boolean = true,
    val fromHistory: Boolean = false,
    val busy: Boolean = false,
    val error: String? = null,
    val edited: TextFieldValue = TextFieldValue(),
    val opinion: Int? = null,
    val opinionKnown: Boolean = false,
    val originalText: String = "",
    val saveStatus: OralAiSaveStatus = OralAiSaveStatus.IDLE,
    val saveError: String? = null,
    val conflictLatestText: String? = null,
    val applyCandidate: OralAiApplication? = null,
    val replacementRequired: Boolean = false,
    val applied: Boolean = false,
    val opinionBusy: Boolean = false,
    val inspiration: List<String> = emptyList(),
    val inspirationOpen: Boolean = false,
    val requestId: String? = null,
    val canRetrySubmission: Boolean = false,
    val ownerValid: Boolean = true,
    val submissionError: String? = null,
    val recoveryError: String? = null,
)
