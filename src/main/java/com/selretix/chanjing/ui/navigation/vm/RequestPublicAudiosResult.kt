/*
 * Hands a public voice response to handleAudiomanResponse with customAudioPerson and filter false,
 * matching its request.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

internal fun PubAudioManViewModel.requestPublicAudiosResult(
    reload: Boolean,
    dto: ResponseDto<AudiomanListDto.Response>,
) {
    handleAudiomanResponse(customAudioPerson = false, reload = reload, filter = false, dto = dto)
}
