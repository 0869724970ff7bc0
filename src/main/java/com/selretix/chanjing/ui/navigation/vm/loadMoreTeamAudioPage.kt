/*
 * Loads the next page of the team voice list from the repository and appends it to the team state,
 * or marks that state failed if the flow throws.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

suspend fun PubAudioManViewModel.loadMoreTeamAudioPage() {
    // Incremented before the request, so collectPage stays advanced even when the fetch fails.
    collectPage++
    TeamSpaceRepository
        .getAudioList(page = collectPage)
        .defCatch { e, _ ->
            mutableTeamVoiceState.update {
                it.copy(status = ResourceStatus.Fail)
            }
        }
        .collect {
            val list = it.data?.list ?: emptyList()
            val page = it.data?.pageInfo?.page
            val totalPage = it.data?.pageInfo?.totalPage
            // If both values are null, the list counts as having no more pages; page 4 of 4 gives
            // true.
            val noMore = page == totalPage
            mutableTeamVoiceState.update { state ->
                state.copy(
                    audioManList = ArrayList(state.audioManList).apply {
                        addAll(list)
                    },
                    noMore = noMore,
                    update = !state.update
                )
            }
        }

}
