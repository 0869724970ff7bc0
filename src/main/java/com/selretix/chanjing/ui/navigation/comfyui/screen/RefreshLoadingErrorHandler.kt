/*
 * Acts as a flow catch handler that, on any error, switches the model's refreshAppDetailLoading
 * flag off without emitting or rethrowing.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

private class RefreshLoadingErrorHandler(
    private val model: ComfyuiRp,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<Boolean>,
        e: Throwable,
    ) {
        model.refreshAppDetailLoading.value = false
    }
}
