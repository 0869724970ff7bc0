/*
 * Pairs a session, target and snapshot triple with an application state so that all four values
 * travel together.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.DigitalHumanSessionState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.EditorWorkspaceDigitalHumanSnapshot

/**
 * Built with `to`, so the triple stays nested as the first element and is not flattened.
 */
internal fun Triple<DigitalHumanSessionState, EditorDigitalHumanTarget, EditorWorkspaceDigitalHumanSnapshot>.pairWithApplicationState(
    state: EditorDigitalHumanApplicationState
): Pair<
    Triple<DigitalHumanSessionState, EditorDigitalHumanTarget, EditorWorkspaceDigitalHumanSnapshot>,
    EditorDigitalHumanApplicationState
> = this to state
