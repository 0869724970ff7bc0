/*
 * Runs the same paging flow for the team list: it requests the next team page, appends it to
 * mutableTeamState and records success or failure.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal suspend fun DigitalHumanResourceViewModel.loadMoreTeamDigitalHuman() {
    // teamPageNumber advances before the request; a failed load moves it back.
    digitalPersonRepository.getTeamDigitalPersonList(
        ++teamPageNumber, pageSize, false
    ).catch {
        teamPageNumber--
        mutableTeamState.update {
            it.copy(status = ResourceStatus.Fail)
        }
    }.collect {
        // Flipping update makes the new state unequal to the old one even when the page adds no
        // items, so the state flow still emits it.
        mutableTeamState.update { current ->
            current.copy(
                status = ResourceStatus.Success,
                digitalHumanList = current.digitalHumanList + (it.data?.list ?: emptyList()),
                isLastPage = it.data?.pageInfo?.page == it.data?.pageInfo?.total_page,
                update = !current.update
            )
        }
    }
}
