/*
 * Serializable record of user, space and draft ids with a Long revision.
 */
package com.selretix.chanjing.ui.script.oral.proto

import kotlinx.serialization.Serializable

@Serializable
data class OralAiBinding(
    val userId: String,
    val spaceId: String,
    val draftId: String,
    val revision: Long,
)
