/*
 * Reports completion of another task, identified by itemCode, through notifyOtherTaskComplete, and
 * emits the same SignTaskCompleteResponse type as the sign task.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.NotifyTaskCompleteRequestBody
import com.selretix.chanjing.entity.user.SignTaskCompleteResponse
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserRepository.notifyTaskComplete(
    itemCode: String
) :Flow<SignTaskCompleteResponse> =
    flow {
        val result =
            userApi.notifyOtherTaskComplete(
                notifyTaskCompleteRequestBody = NotifyTaskCompleteRequestBody(itemCode)
            )

        // Nothing is emitted unless the call succeeds and returns data; any other outcome throws
        // RetrofitThrowable.
        result.takeIf { it.isSuccess() }?.data?.let {
            emit(it)
        } ?: throw RetrofitThrowable(result.code, result.msg)
    }
