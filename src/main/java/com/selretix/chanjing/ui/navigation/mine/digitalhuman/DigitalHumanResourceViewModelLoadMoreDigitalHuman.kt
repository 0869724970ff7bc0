/*
 * Fetches the next page of the selected digital human type, appends its items to the list in
 * mutableState and sets the status to Success, or to Fail if the request throws.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal suspend fun DigitalHumanResourceViewModel.loadMoreDigitalHuman() {
    // pageNumber advances before the request and is rolled back if the request fails.
    digitalPersonRepository.getDigitalPersonList(
        ++pageNumber, pageSize, state.value.selectedDigitalHumanType.type, false
    ).catch {
        pageNumber--
        mutableState.update {
            it.copy(status = ResourceStatus.Fail)
        }
    }.collect {
        // A null list appends nothing, and isLastPage is true when page equals total_page (3 of 3,
        // say), or when data is null, since both sides are then null.
        mutableState.update { current ->
            current.copy(
                status = ResourceStatus.Success,
                digitalHumanList = current.digitalHumanList + (it.data?.list ?: emptyList()),
                isLastPage = it.data?.pageInfo?.page == it.data?.pageInfo?.total_page,
                update = !current.update
            )
        }
    }
}
