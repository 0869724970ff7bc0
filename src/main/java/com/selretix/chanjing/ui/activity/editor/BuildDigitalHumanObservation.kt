/*
 * Builds one observation value from the editor's digital human application state, track state,
 * source and current scene.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import com.selretix.chanjing.ui.navigation.dialog.dh.EditorDigitalHumanApplicationState
import com.selretix.chanjing.ui.vm.editor.EditorDigitalHumanTrackApplicationState

/**
 * A null model or any source other than "team" gives "person"; scene is null when the index is out
 * of range, e.g. index 3 with three scenes.
 */
internal fun VideoEditorActivity.buildDigitalHumanObservation(
    applicationState: EditorDigitalHumanApplicationState,
    trackState: EditorDigitalHumanTrackApplicationState,
    workspaceModel: EditorWorkspaceModel?,
    currentSceneIndex: Int
): VideoEditorActivity.EditorDigitalHumanApplicationObservation =
    VideoEditorActivity.EditorDigitalHumanApplicationObservation(
        state = applicationState,
        trackState = trackState,
        dpSource = if (workspaceModel?.dpSource == "team") {
            "team"
        } else {
            "person"
        },
        scene = workspaceModel?.scene?.getOrNull(currentSceneIndex)
    )
