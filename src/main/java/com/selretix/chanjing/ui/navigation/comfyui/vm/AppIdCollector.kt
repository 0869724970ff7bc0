/*
 * Passes each ComfyApp on as its id; both sides are non-null, so no null handling is needed.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import kotlinx.coroutines.flow.FlowCollector

internal class AppIdCollector(
    private val downstream: FlowCollector<Long>
) : FlowCollector<ComfyApp> {
    override suspend fun emit(value: ComfyApp) {
        downstream.emit(value.id)
    }
}
