/*
 * Appends a team-voice page to teamVoiceFlow and marks whether page equals totalPage.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ext.net.AudiomanListDto
import kotlinx.coroutines.flow.getAndUpdate

/**
 * 解析团队声音接口返回数据，更新UI状态
 */
suspend fun MyAudioManViewModel.applyTeamAudioPage(it: DataResponse<AudiomanListDto.Response>) {
    val newItems = it.data?.list ?: emptyList()
    val pageInfo = it.data?.pageInfo
    val isLastPage = pageInfo?.page == pageInfo?.totalPage
    // Flipping update keeps each new state unequal to the old one, so it is emitted even with no
    // new items.
    teamVoiceFlow.getAndUpdate { oldData ->
        oldData.copy(
            audioManList = oldData.audioManList + newItems,
            isLastPage = isLastPage,
            update = !oldData.update,
        )
    }
}
