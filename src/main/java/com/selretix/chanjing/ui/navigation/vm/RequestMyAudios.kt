/*
 * Optionally sets the personal list to Loading, then fetches its first page and returns the raw
 * response without storing it.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

internal suspend fun MyAudioManViewModel.requestMyAudios(needLoading: Boolean): ResponseDto<AudiomanListDto.Response> {
    // Without needLoading the previous status stays in place.
    if (needLoading) {
        myVoiceFlow.update { old -> old.copy(status = ResourceStatus.Loading) }
    }
    // searchPage is reset before the call, so this always fetches page 1.
    searchPage = 1

    return api.customAudiomanList(
        request = CustomAudiomanListDto.Request(searchPage, pageSize, false)
    )
}
