/*
 * Copies every emitted mute flag into videoPositionRp.muteFlag, which CombineVideoCollector checks
 * before saving a cover snapshot.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp

/**
 * 消费器：静音状态的处理
 */
internal class MuteFlagCollector(
    private val videoPositionRp: VideoPositionRp,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag: Boolean) {
        // 静音：抓视频封面，非静音：不抓
        videoPositionRp.muteFlag.value = flag
    }
}
