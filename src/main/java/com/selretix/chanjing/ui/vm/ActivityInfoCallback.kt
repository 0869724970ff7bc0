/*
 * Handles the main-page dialog callback for one activity entry. Both clicks launch work in the
 * view model's scope on the IO dispatcher, so that work is cancelled when the view model is
 * cleared.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.repo.user.notifySignTaskComplete
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.user.UserActivityInfo
import com.selretix.chanjing.ext.老用户签到弹窗点击领取
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.MainPageDialogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class ActivityInfoCallback(
    private val viewModel: MainViewModel,
    private val userActivityInfo: UserActivityInfo
) : MainPageDialogManager.Callback {
    override fun onActivityCloseClick() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
        }
    }

    override fun onActivityInfoClick() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            reportEvent(老用户签到弹窗点击领取)
            // The event is reported first, then the sign task completion for this activity's id.
            // catch only covers upstream failures, so the success log runs once for each value the
            // flow emits.
            viewModel.userRepository.notifySignTaskComplete(userActivityInfo.id)
                .catch { Timber.d("点击任务完成事件弹窗接口上报失败：$it") }
                .collect { Timber.d("点击任务完成事件弹窗接口上报成功") }
        }
    }
}
