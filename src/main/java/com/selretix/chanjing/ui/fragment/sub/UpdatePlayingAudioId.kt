/*
 * Redraws the controller when the playing audio changes, combining the new ID with the list, edit
 * mode and selection read from the current state.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.airbnb.mvrx.withState

/**
 * 响应正在播放的音频ID的变化
 * 更新控制器以显示正确的播放状态
 */
internal suspend fun TeamAssetAudioFragment.updatePlayingAudioId(playingAudioId: String) {
    // The state snapshot gives every value except the playing ID, which always comes from the
    // argument.
    val state = withState(viewModel) { it }
    // 更新控制器，传入新的 playingId 来刷新 UI
    controller.updateData(
        state.audioList,
        playingAudioId,
        state.isEditMode,
        state.selectedAudioIds
    )
}
