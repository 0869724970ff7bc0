/*
 * Requests the next search page for the current search text and returns the response unapplied,
 * ready for requestSearchAudioMansNext2.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

suspend fun PubAudioManViewModel.requestSearchAudioMansNext1(): ResponseDto<AudiomanListDto.Response> {
    val searchText = searchActionFlow.value
    // With no stored pageInfo the page starts at 1; a stored page 2 gives 3.
    val nextPage = (mutableListSearchPubAudios.value.pageInfo?.page ?: 0) + 1
    val result = api.audiomanList(
        request = AudiomanListDto.Request(
            page = nextPage,
            pageSize = pageSize,
            title = searchText
        )
    )
    return result
}
