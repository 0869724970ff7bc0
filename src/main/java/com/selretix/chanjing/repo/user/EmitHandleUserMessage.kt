/*
 * Acknowledges user messages inside a flow: an empty id list emits true with no request, otherwise
 * the API result decides between emitting true and throwing.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.MessageAckRequestBody
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitHandleUserMessage(
    repository: UserRepository,
    messageAckRequestBody: MessageAckRequestBody
) {
    if (messageAckRequestBody.messageIds.size == 0) {
        emit(true)
        return // 不调用接口上报
    }
    val dto =
        repository.userApi.handleUserMessage(
            messageAckRequestBody = messageAckRequestBody
        )
    if (dto.isSuccess()) {
        emit(true)
    } else {
        // Failures surface as exceptions carrying the server code and message.
        throw RetrofitThrowable(dto.code, dto.msg)
    }
}
