/*
 * Turns closing the sign-task dialog into a suspend callable that reports the task with this
 * activity's id as complete, only logging success or failure.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.repo.user.notifySignTaskComplete
import com.selretix.chanjing.entity.user.UserActivityInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class SignTaskCloseClick(
    private val viewModel: MainViewModel,
    private val userActivityInfo: UserActivityInfo,
) {
    /**
     * Suspends until the flow finishes, so the caller chooses the coroutine and dispatcher.
     */
    suspend operator fun invoke() {
        viewModel.userRepository.notifySignTaskComplete(userActivityInfo.id)
            .catch { Timber.w("关闭老用户签到任务弹窗失败：$it") }
            .collectLatest { Timber.w("关闭老用户签到任务弹窗") }
    }
}
