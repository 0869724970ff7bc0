/*
 * Pushes the current list, playing id and selection, together with the new edit-mode flag, into
 * the controller.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.airbnb.mvrx.withState

internal suspend fun TeamAssetAudioFragment.onEditModeChanged(isEditMode: Boolean) {
    withState(viewModel) { state ->
        controller.updateData(state.audioList, state.playingAudioId, isEditMode, state.selectedAudioIds)
    }
}
