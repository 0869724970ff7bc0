/*
 * Replaces the personal voice list with a response's first page and sets its status and
 * end-of-list flag.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

fun PubAudioManViewModel.applyFirstMyAudiosPage(dto: ResponseDto<AudiomanListDto.Response>) {
    val list = dto.data?.list ?: emptyList()
    val page = dto.data?.pageInfo?.page
    val totalPage = dto.data?.pageInfo?.totalPage
    // Null page and totalPage compare equal, so missing data also means no more; page 2 of 5 gives
    // false.
    val noMore = page == totalPage

    mutableMyVoiceState.update {
        it.copy(
            status = if (list.isEmpty()) ResourceStatus.SuccessAndEmpty else ResourceStatus.Success,
            audioManList = list,
            noMore = noMore,
            update = !it.update
        )
    }
}
