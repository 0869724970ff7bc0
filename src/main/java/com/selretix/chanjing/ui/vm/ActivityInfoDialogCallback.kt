/*
 * Handles the two buttons of the main-page activity dialog by launching IO coroutines in the view
 * model's scope, each calling notifyFirstRegister on the user repository. The close button fires
 * the call and discards both the result and any error. The info button first reports an event; on
 * success it queues a navigation effect to video creation, and on failure it queues a toast.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.repo.user.notifyFirstRegister
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ext.新手礼包弹窗点击领取并创作
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.MainPageDialogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class ActivityInfoDialogCallback(private val viewModel: MainViewModel) : MainPageDialogManager.Callback {
    override fun onActivityCloseClick() {
        viewModel.run {
            viewModelScope.launch(Dispatchers.IO) {
                // The flow is collected only so that it runs, and the empty catch drops any
                // failure silently.
                userRepository.notifyFirstRegister()
                    .catch { }
                    .collectLatest { }
            }
        }
    }

    override fun onActivityInfoClick() {
        viewModel.run {
            viewModelScope.launch(Dispatchers.IO) {
                reportEvent(新手礼包弹窗点击领取并创作)
                userRepository.notifyFirstRegister()
                    .catch {
                        Timber.w("新用户礼包领取失败：$it")
                        // Only a RetrofitThrowable with code 10400 shows its server message in a
                        // toast; every other failure is only logged.
                        if (it is RetrofitThrowable && it.code == 10400) {
                            prependUiEffect(UIEffect.JoinActivityErrorToast(it.msg))
                        }
                    }
                    .collectLatest {
                        Timber.w("新用户礼包领取成功")
                        prependUiEffect(UIEffect.ToCreateVideo)
                    }
            }
        }
    }
}
