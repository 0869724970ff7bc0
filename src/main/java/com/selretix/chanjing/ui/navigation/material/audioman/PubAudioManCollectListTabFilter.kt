/*
 * Loads the collect tab's public audio list in the same way as the all tab: an enabled filter
 * selects the filter request, otherwise the unfiltered one runs.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.State
import com.selretix.chanjing.ui.navigation.material.audioman.bean.PubAudioManFilter
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel

suspend fun pubAudioManCollectListTabFilter(
    viewModel: PubAudioManViewModel,
    mVoiceFilter: State<PubAudioManFilter>,
) {
    // The filter is read once here, so a later filter change needs another call to take effect.
    val isFilterWork = mVoiceFilter.value.run { enable }
    if (isFilterWork) {
        viewModel.requestCollectPublicAudiosByFilter(false)
    } else {
        viewModel.requestCollectPublicAudios(false)
    }
}
