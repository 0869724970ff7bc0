/*
 * Refreshes the controller with the new selected ids, taking the list, playing id and edit mode
 * from state.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.airbnb.mvrx.withState

internal suspend fun TeamAssetAudioFragment.onSelectedAudioIdsChanged(selectedIds: Set<String>) {
    withState(viewModel) { state ->
        controller.updateData(state.audioList, state.playingAudioId, state.isEditMode, selectedIds)
    }
}
