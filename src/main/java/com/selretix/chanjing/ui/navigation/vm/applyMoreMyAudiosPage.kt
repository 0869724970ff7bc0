/*
 * Appends a further response page to the personal voice list and leaves the status unchanged.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.update

fun PubAudioManViewModel.applyMoreMyAudiosPage(dto: ResponseDto<AudiomanListDto.Response>) {
    val list = dto.data?.list ?: emptyList()
    val page = dto.data?.pageInfo?.page
    val totalPage = dto.data?.pageInfo?.totalPage
    val noMore = page == totalPage

    mutableMyVoiceState.update {
        it.copy(
            audioManList = ArrayList(it.audioManList).apply {
                addAll(list)
            },
            noMore = noMore,
            update = !it.update
        )
    }
}
