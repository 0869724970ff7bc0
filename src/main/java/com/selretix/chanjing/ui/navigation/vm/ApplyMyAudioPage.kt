/*
 * Appends one page of my-voice results to myVoiceFlow and records whether it was the last page.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.getAndUpdate

suspend fun MyAudioManViewModel.applyMyAudioPage(it: ResponseDto<AudiomanListDto.Response>) {
    val newItems = it.data?.list ?: emptyList()
    val pageInfo = it.data?.pageInfo
    // A null pageInfo gives null == null, so true; page 3 of 3 is also last.
    val isLastPage = pageInfo?.page == pageInfo?.totalPage
    myVoiceFlow.getAndUpdate { oldData ->
        oldData.copy(
            audioManList = oldData.audioManList + newItems,
            isLastPage = isLastPage,
            update = !oldData.update,
        )
    }
}
