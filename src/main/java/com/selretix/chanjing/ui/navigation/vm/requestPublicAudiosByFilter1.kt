/*
 * Fetches one page of the audioman list using a request from buildRequest, passing reload through,
 * and returns the response without changing view-model state.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

suspend fun PubAudioManViewModel.requestPublicAudiosByFilter1(reload: Boolean): ResponseDto<AudiomanListDto.Response> {
    val result = api.audiomanList(request = buildRequest(false, reload, true))
    return result
}
