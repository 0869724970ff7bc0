/*
 * Replaces the team list with the list in a response, where the load-more path appends instead,
 * and derives the status and last-page flag from the same response.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonListData
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

internal fun DigitalHumanResourceViewModel.applyLoadTeamDigitalHumanResponse(
    response: DataResponse<CustomDigitalPersonListData>
) {
    mutableTeamState.update { current ->
        current.copy(
            status = if (response.data?.list.isNullOrEmpty()) ResourceStatus.SuccessAndEmpty else ResourceStatus.Success,
            digitalHumanList = response.data?.list ?: emptyList(),
            isLastPage = response.data?.pageInfo?.page == response.data?.pageInfo?.total_page,
            update = !current.update
        )
    }
}
