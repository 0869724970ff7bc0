/*
 * Success and failure handlers on MainViewModel for sign-task completion, mirroring the
 * first-register handling.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.user.SignTaskCompleteResponse
import com.selretix.chanjing.ext.api.RetrofitThrowable
import timber.log.Timber

/**
 * The response body is never read; a successful result alone queues navigation to video creation.
 */
internal suspend fun MainViewModel.signTaskInfoSuccess(info: SignTaskCompleteResponse) {
    Timber.w("老用户签到成功")
    prependUiEffect(UIEffect.ToCreateVideo)
}

internal suspend fun MainViewModel.signTaskInfoError(throwable: Throwable) {
    val error = "老用户签到失败：$throwable"
    Timber.w(error)
    // Other errors are only logged and produce no UI effect.
    if (throwable is RetrofitThrowable && throwable.code == 10400) {
        prependUiEffect(UIEffect.JoinActivityErrorToast(throwable.msg))
    }
}
