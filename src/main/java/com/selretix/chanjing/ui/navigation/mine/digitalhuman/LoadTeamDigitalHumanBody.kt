package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Team body: 从第一页加载团队数字人。 */
suspend fun DigitalHumanResourceViewModel.loadTeamDigitalHumanBody() {
    // Resetting to page 1 makes the collect below replace teamDigitalHumans instead of appending.
    teamPageNumber = 1
    digitalPersonRepository
        .getTeamDigitalPersons(pageNumber = teamPageNumber, pageSize = pageSize, isRefresh = false)
        .catch { throwable ->
            Timber.e(throwable)
            mutableState.update {
                it.copy(errorMsg = throwable.message)
            }
        }
        .collect { dto ->
            mutableState.update {
                // An empty page always ends paging. A full page (20 of pageSize 20) keeps it open
                // even if next equals current.
                it.copy(
                    teamDigitalHumans = if (teamPageNumber == 1) dto.list else it.teamDigitalHumans + dto.list,
                    hasMoreTeam = dto.list.isNotEmpty() &&
                        (dto.pagination.next > dto.pagination.current || dto.list.size >= pageSize)
                )
            }
        }
}
