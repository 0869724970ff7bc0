/*
 * Closed set of one-off dialog events, so a when over Dialog4Event can be exhaustive without an
 * else branch.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

sealed interface Dialog4Event {
    data class SubmitSucceeded(val returnHome: Boolean) : Dialog4Event
    /**
     * longDuration defaults to false, so ShowMessage(text) gives the short form.
     */
    data class ShowMessage(
        val message: String,
        val longDuration: Boolean = false,
    ) : Dialog4Event
    data class InsufficientBalance(val cost: Int, val operation: Long) : Dialog4Event
}
