/*
 * Holds one submit attempt's id, chosen ability, bean cost and start time.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

data class SubmitAnalyticsAttempt(
    val id: Long,
    val ability: StyleExtensionAbility,
    val beanCost: Int,
    val startedAt: Long,
)
