/*
 * Holds a finished preview's playable URL, duration, source task id and subtitles, empty when none
 * came back.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateSubtitle

data class OralPreviewAudio(
    val url: String,
    val duration: Double,
    val taskId: String,
    val subtitles: List<WorkspaceAudioTaskStateSubtitle> = emptyList(),
)
