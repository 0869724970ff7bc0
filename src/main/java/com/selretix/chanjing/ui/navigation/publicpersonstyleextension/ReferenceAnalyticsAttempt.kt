/*
 * Reference analytics attempt with id, ability, start time and an optional byte size.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

data class ReferenceAnalyticsAttempt(
    val id: Long,
    val ability: StyleExtensionAbility,
    val startedAt: Long,
    val fileSizeBytes: Long? = null,
)
