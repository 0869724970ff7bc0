/*
 * Applies an already fetched audioman list response through handleAudiomanResponse, with uploaded
 * false, pub true and reload passed as given.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

suspend fun PubAudioManViewModel.requestPublicAudiosByFilter2(reload: Boolean, result: ResponseDto<AudiomanListDto.Response>) {
    handleAudiomanResponse(uploaded = false, reload = reload, pub = true, result = result)
}
