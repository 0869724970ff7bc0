/*
 * Fetches the public voice list (customAudioPerson false, filter false), and on reload first marks
 * the all-public UI state as refreshing.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.update

internal suspend fun PubAudioManViewModel.requestPublicAudiosRequest(
    reload: Boolean,
): ResponseDto<AudiomanListDto.Response> {
    // refresh is set before the network call, so the state already shows it during the wait.
    // Non-reload loads leave it unchanged.
    if (reload) {
        mutablePubAudiosAllUiState.update { it.copy(refresh = true) }
    }
    return buildRequest(customAudioPerson = false, reload = reload, filter = false)
        .let { api.audiomanList(requestData = it) }
}
