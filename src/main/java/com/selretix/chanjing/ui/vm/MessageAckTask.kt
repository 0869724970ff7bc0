/*
 * Reports one user message as handled: execute sends a request body holding only that message's id
 * and the code 2 through the model's user repository, then logs any thrown error or each result.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.user.MessageAckRequestBody
import com.selretix.chanjing.entity.user.UserMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class MessageAckTask(
    private val model: MainViewModel,
    private val message: UserMessage
) {
    suspend fun execute() {
        val requestBody = MessageAckRequestBody(intArrayOf(message.id), 2)
        model.userRepository.handleUserMessage(requestBody)
            .catch { logAckReportError(it) }
            .collectLatest { logAckReportSuccess(it) }
    }

}
