/*
 * Notifies the server that the sign task for the given activity id is complete, and emits the
 * returned SignTaskCompleteResponse.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.NotifySignTaskCompleteRequestBody
import com.selretix.chanjing.entity.user.SignTaskCompleteResponse
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserRepository.notifySignTaskComplete(
    activityId: String
): Flow<SignTaskCompleteResponse> =
    flow {
        val result =
            userApi.notifySignTaskComplete(
                notifySignTaskCompleteRequestBody = NotifySignTaskCompleteRequestBody(activityId)
            )

        // A successful result with null data is treated as a failure and throws with the server's
        // code and message.
        result.takeIf { it.isSuccess() }?.data?.let {
            emit(it)
        } ?: throw RetrofitThrowable(result.code, result.msg)
    }
