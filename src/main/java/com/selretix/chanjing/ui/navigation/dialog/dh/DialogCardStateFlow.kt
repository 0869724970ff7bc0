/*
 * Turns a dialog presentation session state into a stream of selection card states. Closed and
 * Preparing each map to one fixed value. Active follows rp.sessionState: while a Ready session
 * exists it combines the public catalog with the presentation-shown flag, and otherwise it emits
 * AwaitingSession.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<DialogSelectionCardState>.emitDialogCardStates(
    rp: DigitalHumanRp,
    state: DigitalHumanRp.DialogPresentationSessionState,
) {
    // emitAll suspends until the chosen flow completes. The single-value branches return right
    // after their one emission, and the Active branch runs for as long as its upstream does.
    emitAll(
        when (state) {
            DigitalHumanRp.DialogPresentationSessionState.Closed ->
                flowOf(DialogSelectionCardState.Closed)

            is DigitalHumanRp.DialogPresentationSessionState.Preparing ->
                flowOf(DialogSelectionCardState.Preparing(state.target))

            // distinctUntilChanged stops repeated equal Ready values, or repeated non-Ready
            // states, from restarting the catalog subscription. flatMapLatest cancels the previous
            // combine when the Ready session changes.
            DigitalHumanRp.DialogPresentationSessionState.Active ->
                rp.sessionState
                    .map { session ->
                        session as? DigitalHumanRp.DigitalHumanSessionState.Ready
                    }
                    .distinctUntilChanged()
                    .flatMapLatest { readySession ->
                        when {
                            // A non-Ready session yields null, which becomes AwaitingSession
                            // below. combine waits for a first value from both flows, and
                            // selection is null while the shown flag is false.
                            readySession == null ->
                                flowOf(null)

                            else ->
                                combine(
                                    rp.observePublicCatalog(readySession),
                                    rp.dialogPresentationShownFlow(),
                                ) { aggregate, presentationShown ->
                                    DialogSelectionModel(
                                        spus = aggregate.people,
                                        defaultAvatarText = aggregate.defaultAvatarText,
                                        backgrounds = aggregate.backgrounds,
                                        selection = aggregate.selection.takeIf { presentationShown },
                                    )
                                }
                        }
                    }
                    .map { model ->
                        if (model == null) {
                            DialogSelectionCardState.AwaitingSession
                        } else {
                            DialogSelectionCardState.Ready(model)
                        }
                    }
        },
    )
}
