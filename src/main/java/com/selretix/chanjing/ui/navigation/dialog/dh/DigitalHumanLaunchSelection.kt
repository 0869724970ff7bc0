/*
 * Turns a pending launch selection into a target that carries the requested scene's person id, or
 * returns null if any step fails.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.EditorLaunchSelectionState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.EditorLaunchSelectionTarget
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.EditorWorkspaceDigitalHumanSnapshot

internal fun resolveLaunchSelection(
    state: EditorLaunchSelectionState?,
    target: EditorDigitalHumanTarget?,
    snapshot: EditorWorkspaceDigitalHumanSnapshot?,
    applicationState: EditorDigitalHumanApplicationState?
): EditorLaunchSelectionTarget? {
    val pendingState = state as? EditorLaunchSelectionState.Pending ?: return null
    val requestedTarget = target ?: return null
    // The snapshot counts only when its workspace scope equals the target's, so a snapshot from
    // another workspace yields null.
    val currentSnapshot = snapshot?.takeIf { it.workspaceScope == requestedTarget.workspaceScope } ?: return null
    // A null scene list counts as empty, and the first scene whose key matches wins, so duplicate
    // keys resolve to the earliest scene.
    val selectedIdentity = currentSnapshot.scenes.orEmpty().firstOrNull { identity ->
        identity.sceneKey == requestedTarget.sceneKey
    } ?: return null

    return EditorLaunchSelectionTarget(
        pendingState = pendingState,
        target = requestedTarget,
        personId = selectedIdentity.personId,
        applicationState = applicationState
    )
}
