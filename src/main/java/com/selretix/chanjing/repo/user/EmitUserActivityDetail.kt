/*
 * Loads one activity's detail through the repository's user API and emits it into a flow.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.UserActivityItem
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UserActivityItem?>.emitUserActivityDetail(
    repository: UserRepository,
    activityId: String
) {
    val dto = repository.userApi.getUserActivityDetail(
        activityId = activityId
    )
    // Missing data counts as failure, so null is never emitted.
    if (dto.isSuccess() && dto.data != null) {
        emit(dto.data)
    } else {
        throw RetrofitThrowable(dto.code, dto.msg)
    }
}
