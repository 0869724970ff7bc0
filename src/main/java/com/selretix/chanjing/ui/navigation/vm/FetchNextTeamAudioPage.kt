/*
 * Loads the next team page and passes each result to applyTeamAudioPage.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import kotlinx.coroutines.flow.collectLatest

/**
 * 请求下一页团队空间数据
 */
suspend fun MyAudioManViewModel.fetchNextTeamAudioPage() {
    // teamPage grows before the request, so 1 requests page 2.
    TeamSpaceRepository.getAudioList(++teamPage).defCatch {
        onTeamAudioLoadError()
    }.collectLatest {
        applyTeamAudioPage(it)
    }
}
