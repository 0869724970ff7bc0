/*
 * JSON-serializable snapshot of an oral-creation draft, holding the editor workspace and resource
 * plus person, voice and subtitle choices; Moshi generates its adapter.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.proto

import com.selretix.chanjing.entity.editor.EditorResourceModel
import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import com.squareup.moshi.JsonClass

import java.util.UUID

/**
 * Omitting draftId gives each new snapshot a fresh random UUID, while copy() keeps the existing
 * one; revision and updatedAt start at zero.
 */
@JsonClass(generateAdapter = true)
data class OralDraftSnapshot(
    val schemaVersion: Int = 1,
    val draftId: String = UUID.randomUUID().toString(),
    val owner: OralOwner,
    val revision: Long = 0L, val updatedAt: Long = 0L,
    val step: OralStep = OralStep.PERSON,
    val workspace: EditorWorkspaceModel,
    val resource: EditorResourceModel,
    val person: OralPersonSelection? = null,
    val voiceOrigin: OralVoiceOrigin = OralVoiceOrigin.PERSON_MATCHED,
    val speedWasUserSelected: Boolean = false,
    val customSubtitleStyle: Boolean = false,
    val originalSubtitles: OralOriginalSubtitles? = null
)
