/*
 * Records one recommendation analytics attempt by id, ability and start time.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

data class RecommendationAnalyticsAttempt(
    val id: Long,
    val ability: StyleExtensionAbility,
    val startedAt: Long,
)
