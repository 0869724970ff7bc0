package com.selretix.chanjing.ui.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.user.MessageAckRequestBody
import com.selretix.chanjing.entity.user.UserActivityItem
import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ext.老用户任务弹窗的曝光
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.MainPageDialogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(val userRepository: UserRepository) : BaseMvvmViewModel<State, Event, UIEffect>() {


    override fun initViewState(): State {
        return State()
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.StartPolling -> {
                checkUserMessageByPolling()
            }
        }
    }

    fun checkUserMessageByPolling() {
        viewModelScope.launch {
            userRepository.getUserMessageList()
                .catch { onNoviceGuideError(it) }
                .flatMapConcat { ackUserMessages(it) }
                .catch { onPollingError(it) }
                .collect { handleUserMessage(it) }
        }
    }

    private fun ackUserMessages(messages: List<UserMessage>) = flow {
        // When the page is hidden, nothing is acked and nothing is emitted, so this batch never
        // reaches handleUserMessage.
        if (!pageVisible) return@flow
        //仅页面显示情况下，才向服务端确认消息已接收
        val msgIds = messages.map { it.id }.toIntArray()
        userRepository.ackMessages(MessageAckRequestBody(msgIds, 1)).map {
            if (messages.isNotEmpty()) Timber.d("收到消息，上报服务端消息已经接收") else Timber.d("暂时没有收到消息")
            //如果没有接受到所有消息，则丢弃消息列表
            if (!it) return@map emptyList<UserMessage>() else return@map messages
        }.collect {
            emit(it)
        }
    }

    private fun onPollingError(e: Throwable) {
        Timber.d("轮询发生错误：$e")
    }

    private fun handleUserMessage(messages: List<UserMessage>) {
        // Visibility is checked again because it may change between the ack and this collect.
        if (!pageVisible) return
        messages.forEach { userMessage ->
            Timber.d("正在处理用户消息:$userMessage")
            when (userMessage.messageType) {
                1, 100 -> {
                    // A message with a null extConfig shows nothing, and message types not listed
                    // here are ignored.
                    userMessage.extConfig?.apply {
                        prependUiEffect(UIEffect.ShowTopNotification(userMessage) { dialog, _ ->
                            ////隐藏通知
                            dialog.hide()
                        })
                    }
                }
                3 -> {
                    userMessage.extConfig?.apply {
                        when (activityType) {
                            2 -> {
                                prependUiEffect(
                                    UIEffect.ShowTopNotification(
                                        userMessage = userMessage,
                                        clickCallback = { dialog, _ ->
                                            ////隐藏通知
                                            dialog.hide()
                                        })
                                )
                            }
                            3 -> {
                                // 老用户任务弹窗的曝光
                                reportEvent(老用户任务弹窗的曝光)

                                prependUiEffect(
                                    UIEffect.ShowActivityDialog(
                                        MainPageDialogManager.ActivityDialogConfig(
                                            activityId,
                                            materialSlice,
                                            UserMessageDialogCallback(this@MainViewModel, userMessage)
                                        )
                                    )
                                )
                            }
                        }
                        // This runs for every type 3 message with extConfig, whatever its
                        // activityType, and starts one IO coroutine per message.
                        viewModelScope.launch(Dispatchers.IO) {
                            checkNewUserHaveTask()
                        }
                    }
                }

                4 -> {
                    userMessage.extConfig?.apply {
                        prependUiEffect(UIEffect.ShowTopNotification(userMessage) { dialog, _ ->
                            ////隐藏通知
                            dialog.hide()
                        })
                    }
                }
            }
        }
    }


    private suspend fun checkNewUserHaveTask() {
        //组合一起获取 今日有没有新人任务的情况，如果没有返回有新人完成的情况
        userRepository.getUserActivityList().flatMapConcat { userActivityList ->
            userActivityCache = userActivityList ?: listOf()
            val userActivityInfo = userActivityList?.firstOrNull {
                it.activityId == ActivityConst.NEW_ACTIVITY_ID
            }
            userRepository.getNewActivityInfo().map { newActivityInfo ->
                UserActivityItem(userActivityInfo, newActivityInfo)
            }
        }.catch {
            // Any failure in either request resets the banner to NONE through the null check
            // below.
            emit(UserActivityItem(null, null))
        }.collect {
            val userActivityInfo = it.userActivityInfo
            val newActivityInfo = it.newActivityInfo
            if (userActivityInfo == null || newActivityInfo == null) {
                mutableGuideBottomBanner.update {
                    BottomBannerType.NONE to ""
                }
                return@collect
            }
            // Either an unfinished task or a missing check-in keeps today's task banner.
            if (newActivityInfo.hasUnfinishedTask || newActivityInfo.notCheckedIn) {
                //尚未完成
                Timber.d("重新检查---有新人任务，今日未全部完成")
                mutableGuideBottomBanner.update {
                    BottomBannerType.HAVE_NEW_USER_TASK_BANNER_FOR_TODAY to userActivityInfo.routeKey
                }
            } else {
                //全部完成
                Timber.d("重新检查---有新人任务，今日已全部完成")
                mutableGuideBottomBanner.update {
                    BottomBannerType.NO_NEW_USER_TASK_BANNER_FOR_TODAY to userActivityInfo.routeKey
                }
            }
        }
    }

    private fun onNoviceGuideError(e: Throwable) {
        if (e is RetrofitThrowable) {
            // Only a 401 RetrofitThrowable clears the banner; other errors are only logged.
            if (e.code == 401) {
                Timber.d("用户不存在，停止轮询")
                mutableGuideBottomBanner.update {
                    BottomBannerType.NONE to ""
                }
            }
        }
        LogPrinter.e("fetch novice guide task fail e:$e")
    }
}
