/*
 * Stops the pull-to-refresh indicator once a list load ends, whether it succeeded or failed, and
 * on failure also shows the error message or a fallback text.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.selretix.chanjing.ext.net.AudiomanListDto

/**
 * 处理加载音频列表的状态
 */
internal suspend fun TeamAssetAudioFragment.updateLoadAudioListState(async: Async<AudiomanListDto.Response>) {
    // Loading and Uninitialized change nothing, so the refresh indicator stays as it is until a
    // Success or Fail arrives.
    when (async) {
        is Loading -> {
        }

        is Success -> binding?.refreshLayout?.finishRefresh()

        is Fail -> {
            binding?.refreshLayout?.finishRefresh()
            showToast(async.error.message ?: "加载失败")
        }

        else -> {}
    }
}
