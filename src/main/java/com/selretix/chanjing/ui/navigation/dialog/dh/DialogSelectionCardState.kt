/*
 * The selection card's state: closed, preparing for a target selection, or active with a complete
 * binding.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

internal sealed interface DialogSelectionCardState {
    data object Closed : DialogSelectionCardState

    data class Preparing(
        val target: DigitalHumanSelection,
    ) : DialogSelectionCardState

    data class Active(
        val binding: DialogSelectionCardBinding,
    ) : DialogSelectionCardState
}
