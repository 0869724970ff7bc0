/*
 * Turns one team audio page response into the team-voice state. A missing list becomes empty and
 * gives SuccessAndEmpty; otherwise the status is Success.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

internal suspend fun PubAudioManViewModel.handleLoadTeamAudioPage(response: DataResponse<AudiomanListDto.Response>) {
    val list = response.data?.list ?: emptyList()
    mutableTeamVoiceState.update {
        // When data or pageInfo is null, both sides of the comparison are null, so isLastPage is
        // true. Flipping update makes each call produce a new state even when the list is
        // unchanged.
        it.copy(
            status = if (list.isEmpty()) ResourceStatus.SuccessAndEmpty else ResourceStatus.Success,
            audioManList = list,
            isLastPage = response.data?.pageInfo?.page == response.data?.pageInfo?.totalPage,
            update = !it.update
        )
    }
}
