/*
 * Pushes a new audio list to the controller together with the playing ID, edit mode and selection
 * read from the current view-model state, and shows the empty view only when the list is empty.
 */
package com.selretix.chanjing.ui.fragment.sub

import androidx.core.view.isVisible
import com.airbnb.mvrx.withState
import com.selretix.chanjing.ext.net.AudiomanListDto

internal suspend fun TeamAssetAudioFragment.updateAudioList(audioList: List<AudiomanListDto.Response.AudiomanItem>) {
    val state = withState(viewModel) { it }
    // The list comes from the argument rather than from state.audioList, so the caller decides
    // which list is shown.
    controller.updateData(audioList, state.playingAudioId, state.isEditMode, state.selectedAudioIds)

    // 更新空状态
    binding?.emptyStateView?.isVisible = audioList.isEmpty()
}
