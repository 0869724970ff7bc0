/*
 * Hands a filtered collected-voice response to handleAudiomanResponse with the same three flags
 * its request used.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

internal fun PubAudioManViewModel.requestCollectPublicAudiosByFilterResult(
    reload: Boolean,
    dto: ResponseDto<AudiomanListDto.Response>,
) {
    handleAudiomanResponse(customAudioPerson = true, reload = reload, filter = true, dto = dto)
}
