/*
 * Fetches the collected voice list without filtering: customAudioPerson true, filter false, with
 * reload passed through to buildRequest.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

internal suspend fun PubAudioManViewModel.requestCollectPublicAudiosRequest(
    reload: Boolean,
): ResponseDto<AudiomanListDto.Response> =
    buildRequest(customAudioPerson = true, reload = reload, filter = false)
        .let { api.audiomanList(requestData = it) }
