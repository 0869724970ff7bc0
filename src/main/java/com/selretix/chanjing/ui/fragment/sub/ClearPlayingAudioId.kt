/*
 * Resets the playing audio id in the fragment's view model to null.
 */
package com.selretix.chanjing.ui.fragment.sub

internal suspend fun TeamAssetAudioFragment.clearPlayingAudioId(value: Int) {
    viewModel.setPlayingAudioId(null)
}
