package com.selretix.chanjing.ui.activity.editor

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DigitalHumanStateObserver(
    private val activity: VideoEditorActivity
) {
    suspend fun observe() {
        // Any change in the four sources re-runs the collector. distinctUntilChanged drops equal
        // snapshots so the same observation is not acted on twice. dpSource comes from the
        // workspace, whichever scene is current.
        combine(
            activity.digitalHumanRp().editorDigitalHumanApplicationState,
            activity.viewModel.digitalHumanTrackApplicationState,
            activity.viewModel.workspaceModel,
            activity.viewModel.currentSceneIndex
        ) { state, trackState, workspaceModel, currentSceneIndex ->
            activity.buildDigitalHumanObservation(state, trackState, workspaceModel, currentSceneIndex)
        }.distinctUntilChanged().collect(
            DigitalHumanStateCollector(activity)
        )
    }
}
