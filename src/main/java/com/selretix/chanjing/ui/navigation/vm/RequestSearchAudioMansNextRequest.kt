/*
 * Builds the next-page search request from the current search text and the stored page: stored
 * page 2 requests page 3, and missing page info requests page 1.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

internal suspend fun MyAudioManViewModel.requestSearchAudioMansNextRequest(): ResponseDto<AudiomanListDto.Response>{
    val searchText = searchActionFlow.value
    val nextPage = listSearchPubAudiosFlow.value.pageInfo?.page?.plus(1)?:1
    val request = CustomAudiomanListDto.Request(nextPage, pageSize, name = searchText)
    return api.customAudiomanList(
        request = request
    )
}
