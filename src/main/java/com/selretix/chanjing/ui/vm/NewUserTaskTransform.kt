/*
 * Takes the id of the first activity whose type is 2 and streams that activity's detail from the
 * repository, dropping null emissions.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.user.UserActivityItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MainViewModel.newUserTaskTransform(currActivityList: List<UserActivityItem>): Flow<UserActivityItem> = run {
	val digitId = currActivityList.firstOrNull {
		it.userActivityInfo?.activityType == 2
	}?.userActivityInfo?.id
	// A missing or empty id throws here, so no repository call is made.
	if (digitId.isNullOrEmpty()) {
		throw Throwable("重新检查---没有新手任务")
	}
	userRepository.getUserActivityDetail(digitId).filterNotNull()
}
