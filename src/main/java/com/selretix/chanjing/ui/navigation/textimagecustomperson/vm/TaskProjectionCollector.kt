/*
 * Adapts a state collector into a TaskProjectionSource collector. Each received state is reduced
 * to its submission phase and models and passed downstream, with one emission for each state and
 * no filtering.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import kotlinx.coroutines.flow.FlowCollector

internal class TaskProjectionCollector(
    private val collector: FlowCollector<TaskProjectionSource>
) : FlowCollector<TextImageCustomPersonState> {
    override suspend fun emit(value: TextImageCustomPersonState) {
        collector.emit(
            TaskProjectionSource(
                phase = value.submissionPhase,
                networkModels = value.models
            )
        )
    }
}
