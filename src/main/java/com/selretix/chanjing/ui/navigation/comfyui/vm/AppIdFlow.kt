/*
 * Exposes a ComfyApp flow as an id flow, mapping each element through AppIdCollector; every
 * collect re-collects the source.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppIdFlow(private val source: Flow<ComfyApp>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(AppIdCollector(collector))
    }
}
