package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Team body: 从第一页加载团队数字人。 */
suspend fun DigitalHumanResourceViewModel.loadTeamDigitalHumanBody() {
    // A fresh load always restarts at page 1 and replaces the whole team list.
    teamPageNumber = 1
    digitalPersonRepository
        .getTeamDigitalPersonList(teamPageNumber, pageSize, false)
        .catch { throwable ->
            Timber.e(throwable)
            withContext(Dispatchers.Main) { loadTeamDigitalHumanFailed() }
        }
        .collect { response ->
            withContext(Dispatchers.Main) { applyLoadTeamDigitalHumanResponse(response) }
        }
}
