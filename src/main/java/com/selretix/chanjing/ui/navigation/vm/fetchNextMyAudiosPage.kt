/*
 * Increments publicPage before building the request, so right after fetchFirstMyAudiosPage this
 * asks for page 2; the response is returned without being applied.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

suspend fun PubAudioManViewModel.fetchNextMyAudiosPage(): ResponseDto<AudiomanListDto.Response> {
    publicPage++
    val request = CustomAudiomanListDto.Request(
        publicPage,
        pageSize,
        false
    )
    return api.customAudiomanList(request = request)
}
