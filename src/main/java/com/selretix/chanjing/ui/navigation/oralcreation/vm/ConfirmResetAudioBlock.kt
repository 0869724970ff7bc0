/*
 * Commits the pending panel transaction, and throws IllegalArgumentException when none is pending.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

internal suspend fun OralCreationRp.confirmResetAudioBlock() {
    val transaction = requireNotNull(panelTransaction)
    commitPanel(transaction)
}
