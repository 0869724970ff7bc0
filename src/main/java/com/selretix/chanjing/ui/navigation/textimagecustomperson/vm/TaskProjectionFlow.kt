/*
 * Exposes a state flow as a flow of TaskProjectionSource by wrapping each downstream collector in
 * TaskProjectionCollector. Each collect call starts a new collection of the wrapped flow.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskProjectionFlow(
    private val flow: Flow<TextImageCustomPersonState>
) : Flow<TaskProjectionSource> {
    override suspend fun collect(collector: FlowCollector<TaskProjectionSource>) {
        flow.collect(TaskProjectionCollector(collector))
    }
}
