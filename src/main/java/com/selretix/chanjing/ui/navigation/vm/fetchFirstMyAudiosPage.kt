/*
 * Starts a fresh personal voice list request: it can show loading first, resets the shared page
 * counter to 1 and returns the raw response without applying it.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

suspend fun PubAudioManViewModel.fetchFirstMyAudiosPage(needLoading: Boolean): ResponseDto<AudiomanListDto.Response> {
    if (needLoading) {
        mutableMyVoiceState.update {
            it.copy(status = ResourceStatus.Loading)
        }
    }
    // Resetting here means the next fetchNextMyAudiosPage call asks for page 2.
    publicPage = 1
    val request = CustomAudiomanListDto.Request(
        publicPage,
        pageSize,
        false
    )
    return api.customAudiomanList(request = request)
}
