/*
 * Handles the main-page dialog callback for one user message. Closing does nothing. The info click
 * launches on the IO dispatcher in the view model's scope, reports an event, then acknowledges the
 * message by id through the user repository and logs the failure or success.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.user.MessageAckRequestBody
import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.ext.老用户任务弹窗点击领取
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.MainPageDialogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class UserMessageCallback(
    private val viewModel: MainViewModel,
    private val message: UserMessage
) : MainPageDialogManager.Callback {
    override fun onActivityCloseClick() {
        // Closing the dialog needs no action
    }

    override fun onActivityInfoClick() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            reportEvent(老用户任务弹窗点击领取)
            // Builds the same acknowledgement body as ackUserMessage, holding only this message's
            // id.
            viewModel.userRepository.handleUserMessage(
                MessageAckRequestBody(
                    intArrayOf(message.id),
                    2
                )
            )
                .catch { Timber.d("点击任务完成事件弹窗接口上报失败：$it") }
                .collect { Timber.d("点击任务完成事件弹窗接口上报成功") }
        }
    }
}
