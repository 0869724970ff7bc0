/*
 * Packs session state, editor target and workspace snapshot into one Triple in that order, which
 * is the receiver shape that pairWithApplicationState takes.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.DigitalHumanSessionState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.EditorWorkspaceDigitalHumanSnapshot

internal fun combineSessionTarget(
    state: DigitalHumanSessionState,
    target: EditorDigitalHumanTarget,
    snapshot: EditorWorkspaceDigitalHumanSnapshot
): Triple<DigitalHumanSessionState, EditorDigitalHumanTarget, EditorWorkspaceDigitalHumanSnapshot> = Triple(
    state,
    target,
    snapshot
)
