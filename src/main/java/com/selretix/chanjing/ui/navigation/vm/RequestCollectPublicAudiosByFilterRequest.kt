/*
 * Fetches the collected voice list with filtering on, calling buildRequest with customAudioPerson
 * and filter both true and passing reload through unchanged.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

internal suspend fun PubAudioManViewModel.requestCollectPublicAudiosByFilterRequest(
    reload: Boolean,
): ResponseDto<AudiomanListDto.Response> =
    buildRequest(customAudioPerson = true, reload = reload, filter = true)
        .let { api.audiomanList(requestData = it) }
