/*
 * List-row summary of a locally stored oral draft.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.proto

/**
 * selectionId prefixes draftId, so draft abc gives oral-local:abc.
 */
data class OralLocalDraftRow(val owner: OralOwner, val draftId: String, val revision: Long, val updatedAt: Long, val step: OralStep, val title: String, val cover: String?, val issue: String? = null, val taskNotice: String? = null) { val selectionId: String get() = "oral-local:$draftId" }
