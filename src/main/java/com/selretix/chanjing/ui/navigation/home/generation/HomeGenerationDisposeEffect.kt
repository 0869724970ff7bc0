/*
 * On dispose, bumps operationId so late effects are dropped, cancels the refresh job and clears
 * the busy flag.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal class HomeGenerationDisposeEffect(
    private val rp: HomeGenerationActionsRp,
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
            // 离开页面必须立刻撤销旧请求和 loading。
            rp.operationId += 1L
            rp.refreshJob?.cancel()
            rp.mutableBusy.value = false
    }
}
