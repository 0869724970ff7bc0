/*
 * Turns an OralDraftSnapshot into a flat OralPresentation for rendering. It reads the audio and
 * subtitle settings from the first scene and copies the draft fields, while the caller supplies
 * the save state and refresh revision.
 */
@file:JvmName("OralPresentationKt")

package com.selretix.chanjing.ui.navigation.oralcreation.proto

import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSaveState

import unnamed.MiscUtils

internal fun OralDraftSnapshot.toPresentation(
    saveState: OralSaveState,
    refreshRevision: Long,
): OralPresentation {
    // The cast throws ClassCastException if the first scene is not an EditorSceneModel.
    val audio = (MiscUtils.firstSceneOf(this) as EditorSceneModel).audio
    // A null slice list is treated as empty. The script is the joined slice texts, and it stays
    // editable only for zero or one slice with audio type "tts". For example, two slices give
    // false.
    val parts = audio.tts.slice.orEmpty()
    return OralPresentation(
        draftId = draftId,
        owner = owner,
        revision = revision,
        refreshRevision = refreshRevision,
        step = step,
        script = parts.joinToString(separator = "") { item -> item.text },
        canEditScript = parts.size <= 1 && audio.type == "tts",
        audioType = audio.type,
        audioMan = audio.tts.audioMan,
        speed = audio.tts.speed,
        person = person,
        voiceOrigin = voiceOrigin,
        speedWasUserSelected = speedWasUserSelected,
        saveState = saveState,
        templateCode = workspace.templateId,
        subtitlesVisible = (MiscUtils.firstSceneOf(this) as EditorSceneModel).subtitleConfig.show,
    )
}
