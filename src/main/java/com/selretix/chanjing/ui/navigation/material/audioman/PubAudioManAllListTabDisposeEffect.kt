/*
 * Gives the all tab a disposable effect result whose dispose ends the current playback through the
 * play model.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel

/** 全部 tab dispose effect 停止当前播放
 */
class PubAudioManAllListTabDisposeEffect(private val model: AudioManPlayViewModel) :
    DisposableEffectResult {
    override fun dispose() {
        // Compose calls this when the effect leaves composition or its keys change; null carries
        // no item into the toggle.
        model.toggleAudioPlaying(null)
    }

}
