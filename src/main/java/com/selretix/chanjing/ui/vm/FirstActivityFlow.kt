/*
 * Builds a cold flow that emits only the list's first item, or completes without emitting anything
 * when the list is empty.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.user.UserActivityItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun firstActivityFlow(userActivityList: List<UserActivityItem>): Flow<UserActivityItem> =
    flow {
        userActivityList.firstOrNull()?.let {
            emit(it)
        }
    }
