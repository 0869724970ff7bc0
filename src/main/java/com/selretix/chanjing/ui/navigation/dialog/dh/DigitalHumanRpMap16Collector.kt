/*
 * Maps each preview state to its failure message and forwards it downstream.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap16Collector(
private val downstream: FlowCollector<String?>,
) : FlowCollector<DigitalHumanRp.HotFollowPreviewState> {
    override suspend fun emit(value: DigitalHumanRp.HotFollowPreviewState) {
        // Any state other than Failed emits null.
        return downstream.emit((value as? DigitalHumanRp.HotFollowPreviewState.Failed)?.message)
    }
}
