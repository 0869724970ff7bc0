package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.MediaTab

/** What closing the digital-human dialog does to the view model. */
enum class DigitalHumanCloseAction {
    /** Transient artifacts go; the committed selection stays. */
    CLOSE_WITHOUT_RESET,
    /** Artifacts go and the view model starts over. */
    CLOSE_AND_RESET,
    /** A selection is staged and is handed to the host as it is. */
    CLOSE_WITH_SELECTION,
    /** The dialog never showed its content; nothing to undo. */
    CLOSE_ONLY,
}

data class DigitalHumanDialogClosePolicy(val action: DigitalHumanCloseAction)

/**
 * A dialog that never became active only closes. A staged selection is kept for the host. The
 * editor keeps its view model between openings; any other scene starts over.
 */
internal fun digitalHumanDialogClosePolicy(
    requestScene: DigitalHumanRequestScene,
    currentTab: MediaTab,
    selectionCardState: DialogSelectionCardState,
): DigitalHumanDialogClosePolicy {
    val action = when (selectionCardState) {
        DialogSelectionCardState.Closed -> DigitalHumanCloseAction.CLOSE_ONLY
        is DialogSelectionCardState.Preparing -> DigitalHumanCloseAction.CLOSE_WITHOUT_RESET
        is DialogSelectionCardState.Active -> when {
            selectionCardState.binding.selection != DigitalHumanSelection.Empty ->
                DigitalHumanCloseAction.CLOSE_WITH_SELECTION
            requestScene == DigitalHumanRequestScene.EDITOR -> DigitalHumanCloseAction.CLOSE_WITHOUT_RESET
            else -> DigitalHumanCloseAction.CLOSE_AND_RESET
        }
    }
    return DigitalHumanDialogClosePolicy(action)
}
