/*
 * Lifecycle effect result that cancels generation when the screen pauses or the effect is
 * disposed.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

/**
 * 页面暂停或销毁时取消生成。
 */
class CancelGenerationOnPause(
    scope: LifecycleResumePauseEffectScope,
    private val rp: AICreativeRp
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs on pause as well as on dispose.
     */
    override fun runPauseOrOnDisposeEffect() {
        rp.cancelGeneration()
    }
}
