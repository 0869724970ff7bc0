/*
 * Turns each phase of the delete request into UI feedback: a loading dialog while it runs, then
 * the dialog is hidden and a success toast or an error toast is shown.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.selretix.chanjing.app.kit.ToastUtil

internal suspend fun TeamAssetAudioFragment.updateDeleteAudioState(async: Async<Unit>) =
    when {
        async is Loading -> showLoading("删除中...")

        async is Success -> {
            hideLoading()
            ToastUtil.showCustomToast("删除成功")
        }

        // A failure with no message falls back to the generic delete-failed text; Uninitialized
        // reaches the empty else branch and changes nothing.
        async is Fail -> {
            hideLoading()
            val errorMessage = async.error.message
            showToast(errorMessage ?: "删除失败")
        }

        else -> {}
    }
