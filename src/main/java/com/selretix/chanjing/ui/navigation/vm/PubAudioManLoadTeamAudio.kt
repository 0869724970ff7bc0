/*
 * Requests the team audio page for collectPage, optionally setting Loading first. Errors go to the
 * team error handler and each response goes to the page handler.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun PubAudioManViewModel.loadTeamAudio(needLoading: Boolean) {
    // Without needLoading, the previous status and list stay shown while the request runs.
    if (needLoading) {
        mutableTeamVoiceState.update {
            it.copy(status = ResourceStatus.Loading)
        }
    }
    // collectLatest cancels handling of an earlier emission once a newer one arrives.
    TeamSpaceRepository.getAudioList(collectPage).defCatch {
        handleLoadTeamAudioError()
    }.collectLatest { response ->
        handleLoadTeamAudioPage(response)
    }
}
