/*
 * Turns a team voice list response into a new state, treating null data or a null list as an empty
 * success.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

internal fun MyAudioManViewModel.applyTeamAudioResponse(es: DataResponse<AudiomanListDto.Response>) {
    val list = es.data?.list ?: emptyList()
    // A missing data or pageInfo makes both sides null, so it counts as the last page; update is
    // flipped from the old state on every response.
    teamVoiceFlow.update { old ->
        VoiceResourceState(
            if (list.isEmpty()) ResourceStatus.SuccessAndEmpty else ResourceStatus.Success,
            list,
            es.data?.pageInfo?.page == es.data?.pageInfo?.totalPage,
            !old.update
        )
    }
}
