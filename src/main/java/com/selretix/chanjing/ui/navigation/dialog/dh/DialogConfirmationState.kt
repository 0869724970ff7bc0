/*
 * Models a dialog confirmation as idle, resolving, or one of three end states: no change, failed
 * or resolved. Each end state keeps the Resolving request it came from as its source.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

internal sealed interface DialogConfirmationState {
    data object Idle : DialogConfirmationState

    data class Resolving(
        internal val selection: DigitalHumanSelection,
        internal val scene: DigitalHumanRequestScene,
        internal val editorTarget: EditorDigitalHumanTarget?,
        internal val editorPreviousSelection: PublicSelection?,
        internal val restoreAfterSuccess: Boolean,
        internal val notifyLegacyResult: Boolean,
    ) : DialogConfirmationState

    /**
     * This is a plain class, not a data class, so equality is by identity; delivered starts as
     * false.
     */
    class NoChange(
        internal val source: Resolving,
        internal val delivered: Boolean = false,
    ) : DialogConfirmationState

    data class Failed(
        internal val source: Resolving,
        val message: String,
    ) : DialogConfirmationState

    /**
     * This is also a plain class compared by identity, with delivered defaulting to false.
     */
    class Resolved(
        internal val source: Resolving,
        val result: DigitalHumanDialogResult,
        internal val delivered: Boolean = false,
    ) : DialogConfirmationState
}
