/*
 * Possible results of a save attempt. Only Saved carries a new revision, and only Failed carries a
 * message.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.proto

sealed interface OralSaveOutcome {
    data class Saved(
        val revision: Long,
    ) : OralSaveOutcome

    data object Unchanged : OralSaveOutcome

    data object Rejected : OralSaveOutcome

    data class Failed(
        val message: String,
    ) : OralSaveOutcome
}
