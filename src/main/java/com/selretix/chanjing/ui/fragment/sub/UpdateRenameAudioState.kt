/*
 * Shows a loading dialog while a rename runs, then hides it and shows a success toast or the error
 * message, with a fallback text when the error has no message.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.selretix.chanjing.app.kit.ToastUtil

/**
 * 响应重命名音频的状态变化
 */
internal suspend fun TeamAssetAudioFragment.updateRenameAudioState(async: Async<Unit>) {
    // This when has no else branch, so Uninitialized causes no UI change.
    when {
        async is Loading -> {
            showLoading(
                "重命名中..."
            )
        }
        async is Success -> {
            hideLoading()
            ToastUtil.showToast("重命名成功")
        }
        async is Fail -> {
            hideLoading()
            showToast(async.error.message ?: "重命名失败")
        }
    }
}
