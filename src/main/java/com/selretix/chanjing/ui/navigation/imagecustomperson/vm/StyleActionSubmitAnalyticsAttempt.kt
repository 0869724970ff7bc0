/*
 * StyleActionAnalyticsSession.startAttempt creates one per submit, and finishAttempt reports the
 * time since startedAtMs, never below zero.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

internal data class StyleActionSubmitAnalyticsAttempt(
    val attemptId: Long,
    val beanCost: Int,
    val startedAtMs: Long,
)
