/*
 * Submit progress. Validating, AwaitingBalance and Submitting count as busy; Failed carries the
 * message to show.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

sealed interface StyleExtensionSubmitState {
    data object Idle : StyleExtensionSubmitState
    data object Validating : StyleExtensionSubmitState
    data object AwaitingBalance : StyleExtensionSubmitState
    data object Submitting : StyleExtensionSubmitState
    data class Failed(val message: String) : StyleExtensionSubmitState
}
