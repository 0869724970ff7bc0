/*
 * Builds the dialog result for a resolving selection and emits it, with the session as catalog
 * state, as a Prepared resolution; nothing is persisted here.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.DigitalHumanSession
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.EditorDigitalHumanApplicationResolution
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DigitalHumanRp.emitPreparedResolution(
    state: EditorDigitalHumanApplicationState.Resolving,
    session: DigitalHumanSession,
    collector: FlowCollector<EditorDigitalHumanApplicationResolution>
) {
    // The model is resolved for the editor scene from the requested selection, which also becomes
    // the result's selected selection, so the model and the selection come from one input.
    collector.emit(
        EditorDigitalHumanApplicationResolution.Prepared(
            state = state,
            result = DigitalHumanDialogResult(
                model = this.resolveModel(
                    selected = state.requestedSelection,
                    scene = DigitalHumanRequestScene.EDITOR
                ),
                sourceTab = state.sourceTab,
                selectedSelection = state.requestedSelection
            ),
            catalogState = session
        )
    )
}
