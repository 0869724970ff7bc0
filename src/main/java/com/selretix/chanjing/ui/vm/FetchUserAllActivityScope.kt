/*
 * Fetches the user's activity list and collects either every item or only the first one. Each item
 * goes through fetchUserAllActivityItem before collectActivityItem receives it.
 */
package com.selretix.chanjing.ui.vm

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat

internal suspend fun MainViewModel.fetchUserAllActivityScope(fetchAll: Boolean) =
    if (fetchAll) {
        userRepository.getUserActivityList().flatMapConcat(::activityListToFlow)
    } else {
        userRepository.getUserActivityList().flatMapConcat(::firstActivityFlowMapper)
    }.flatMapConcat({ fetchUserAllActivityItem(it) })
        .catch { handleFetchUserAllActivityError(it) }
        .collectLatest(this::collectActivityItem)
