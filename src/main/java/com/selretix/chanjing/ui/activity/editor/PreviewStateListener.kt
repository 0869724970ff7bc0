/*
 * Forwards state reports from a person-preview controller to the video editor: each
 * PersonPreviewState maps to the matching PreviewResourceState, and then the current UI state is
 * rendered again and the preview refreshed.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.ui.widget.editor.preview.EditorPersonPreviewController
import com.selretix.chanjing.ui.widget.editor.preview.PersonPreviewState
import kotlin.jvm.internal.Ref

internal class PreviewStateListener(
    private val activity: VideoEditorActivity,
    private val controllerRef: Ref.ObjectRef<EditorPersonPreviewController>
) : (PersonPreviewState) -> Unit {

    override fun invoke(state: PersonPreviewState) {
        // Reports are dropped while person preview is inactive, or when the controller held in the
        // Ref is no longer, by identity, the activity's current one, so a replaced controller
        // cannot overwrite state.
        if (!activity.isPersonPreviewActive || activity.personPreviewController !== controllerRef.element) return
        activity.previewResourceState = when (state) {
            PersonPreviewState.IDLE -> VideoEditorActivity.PreviewResourceState.IDLE
            PersonPreviewState.NOT_REQUIRED -> VideoEditorActivity.PreviewResourceState.NOT_REQUIRED
            PersonPreviewState.PREPARING -> VideoEditorActivity.PreviewResourceState.PREPARING
            PersonPreviewState.READY -> VideoEditorActivity.PreviewResourceState.READY
            PersonPreviewState.FAILED -> VideoEditorActivity.PreviewResourceState.FAILED
        }
        activity.renderUiState(activity.viewModel!!.uiState.value)
        activity.refreshPreview()
    }
}
