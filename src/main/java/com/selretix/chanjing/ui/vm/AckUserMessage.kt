/*
 * Acknowledges one user message through the user repository, sending flow errors to the error
 * logger and each emitted value to the success logger.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.user.MessageAckRequestBody
import com.selretix.chanjing.entity.user.UserMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal suspend fun MainViewModel.ackUserMessage(message: UserMessage) {
    userRepository.handleUserMessage(
        MessageAckRequestBody(
            intArrayOf(message.id),
            2
        )
    )
        .catch { logAckReportError(it) }
        .collect { logAckReportSuccess(it) }
}
