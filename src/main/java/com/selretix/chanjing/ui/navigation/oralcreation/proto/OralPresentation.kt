package com.selretix.chanjing.ui.navigation.oralcreation.proto

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSaveState

/** Immutable render state derived from a snapshot. */
data class OralPresentation(
    val draftId: String,
    val owner: OralOwner,
    val revision: Long,
    val refreshRevision: Long,
    val step: OralStep,
    val script: String,
    val canEditScript: Boolean,
    val audioType: String,
    val audioMan: String,
    val speed: Double,
    val person: OralPersonSelection?,
    val voiceOrigin: OralVoiceOrigin,
    val speedWasUserSelected: Boolean,
    val saveState: OralSaveState,
    val templateCode: String?,
    val subtitlesVisible: Boolean,
)
