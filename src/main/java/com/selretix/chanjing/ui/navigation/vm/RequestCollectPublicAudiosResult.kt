/*
 * Applies an unfiltered collected-voice response through handleAudiomanResponse, then suspends the
 * caller for a while on non-reload loads.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.delay

internal suspend fun PubAudioManViewModel.requestCollectPublicAudiosResult(
    reload: Boolean,
    dto: ResponseDto<AudiomanListDto.Response>,
) {
    handleAudiomanResponse(customAudioPerson = true, reload = reload, filter = false, dto = dto)
    // Reloads return at once. Other loads wait 2000 ms when data is null and 600 ms when it is
    // present.
    if (!reload) {
        if (dto.data == null) {
            delay(2000)
        } else {
            delay(600)
        }
    }
}
