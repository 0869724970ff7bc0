/*
 * Compose dispose result that cancels generation and drops any pending face authorization when the
 * effect leaves composition.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

/**
 * 页面销毁时取消生成，并清除待处理的本人形象授权。
 */
class CancelGenerationOnDispose(
    private val rp: AICreativeRp
) : DisposableEffectResult {
    override fun dispose() {
        rp.cancelGeneration()
        rp.pendingAuthorize = null
    }
}
