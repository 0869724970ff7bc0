/*
 * Turns a list of activity items into a flow that emits each item in list order.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.user.UserActivityItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal suspend fun activityListToFlow(list: List<UserActivityItem>): Flow<UserActivityItem> {
    return list.asFlow()
}
