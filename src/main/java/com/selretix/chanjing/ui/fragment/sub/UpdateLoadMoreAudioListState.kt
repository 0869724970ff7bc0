/*
 * Stops the load-more indicator once a next-page load ends, whether it succeeded or failed, and on
 * failure also shows the error message or a fallback text.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.selretix.chanjing.ext.net.AudiomanListDto

/**
 * 处理加载更多音频列表的状态
 */
internal suspend fun TeamAssetAudioFragment.updateLoadMoreAudioListState(async: Async<AudiomanListDto.Response>) {
    // Loading and Uninitialized change nothing, so the load-more footer stays as it is until a
    // Success or Fail arrives.
    when (async) {
        is Loading -> {
        }

        is Success -> binding?.refreshLayout?.finishLoadMore()

        is Fail -> {
            binding?.refreshLayout?.finishLoadMore()
            showToast(async.error.message ?: "加载更多失败")
        }

        else -> {}
    }
}
