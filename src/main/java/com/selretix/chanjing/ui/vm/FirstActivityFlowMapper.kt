/*
 * Suspending wrapper around firstActivityFlow so it fits flatMapConcat, which emits only the first
 * item.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.user.UserActivityItem
import kotlinx.coroutines.flow.Flow

internal suspend fun firstActivityFlowMapper(list: List<UserActivityItem>): Flow<UserActivityItem> {
    return firstActivityFlow(list)
}
