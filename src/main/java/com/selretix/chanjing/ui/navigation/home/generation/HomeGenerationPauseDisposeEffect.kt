/*
 * Runs on lifecycle pause or on dispose: clears the local loading flag, then bumps operationId,
 * cancels the refresh job and clears busy, so pending effects are dropped.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal class HomeGenerationPauseDisposeEffect(
    scope: androidx.lifecycle.compose.LifecycleResumePauseEffectScope,
    private val rp: HomeGenerationActionsRp,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
) : androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
            // 离开页面必须立刻撤销旧请求和 loading。
            isLoading.value = false
            rp.operationId += 1L
            rp.refreshJob?.cancel()
            rp.mutableBusy.value = false
    }
}
