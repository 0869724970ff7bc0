/*
 * Holds a draft id, its update time, an optional decoded snapshot and an optional issue message.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

data class OralDraftEntry(
    val draftId: String,
    val updatedAt: Long,
    val snapshot: OralDraftSnapshot?,
    val issue: String? = null,
)
