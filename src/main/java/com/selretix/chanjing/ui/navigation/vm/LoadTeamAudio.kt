/*
 * Fetches the current team page of voices and writes each result, or failure, into the team voice
 * state.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun MyAudioManViewModel.loadTeamAudio(needLoading: Boolean) {
    if (needLoading) {
        teamVoiceFlow.update { old -> old.copy(status = ResourceStatus.Loading) }
    }
    // teamPage is read once when this starts. Each emitted response replaces the team state, and
    // errors passed on by defCatch set Fail instead.
    TeamSpaceRepository.getAudioList(teamPage)
        .defCatch {
            applyTeamAudioFailure(it)
        }
        .collectLatest {
            applyTeamAudioResponse(it)
        }
}
