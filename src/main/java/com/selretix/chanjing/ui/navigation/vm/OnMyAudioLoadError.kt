/*
 * Marks the my-voice state as failed; loaded items and paging fields stay as they are.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.getAndUpdate

/**
 * 我的声音资源请求异常后处理
 * 更新UI为加载失败
 */
suspend fun MyAudioManViewModel.onMyAudioLoadError() {
    myVoiceFlow.getAndUpdate {
        it.copy(status = ResourceStatus.Fail)
    }
}
