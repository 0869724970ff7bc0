/*
 * Save outcome: not yet saved, saved at a revision, or failed with a message.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

sealed interface OralSaveState {
    data object Unsaved : OralSaveState
    data class Saved(val revision: Long) : OralSaveState
    data class Failed(val message: String) : OralSaveState
}
