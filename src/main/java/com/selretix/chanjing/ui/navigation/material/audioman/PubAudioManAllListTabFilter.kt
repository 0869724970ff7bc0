/*
 * Loads the all tab's public audio list, choosing the filtered request when the current filter is
 * enabled and the plain request otherwise.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.State
import com.selretix.chanjing.ui.navigation.material.audioman.bean.PubAudioManFilter
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel

/** 全部 tab 按筛选是否启用请求列表 */
suspend fun pubAudioManAllListTabFilter(
    viewModel: PubAudioManViewModel,
    mVoiceFilter: State<PubAudioManFilter>,
) {
    // The State is read at call time, so each call sees the latest filter settings.
    val isFilterWork = mVoiceFilter.value.run { enable }
    if (isFilterWork) {
        viewModel.requestPublicAudiosByFilter(false)
    } else {
        viewModel.requestPublicAudios(false)
    }
}
