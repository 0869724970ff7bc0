/*
 * Maps each hot-follow preview state to a Boolean and forwards it to the wrapped downstream
 * collector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap15Collector(
private val downstream: FlowCollector<Boolean>,
) : FlowCollector<DigitalHumanRp.HotFollowPreviewState> {
    override suspend fun emit(value: DigitalHumanRp.HotFollowPreviewState) {
        // Only Requested yields true; every other subtype yields false.
        return downstream.emit(value is DigitalHumanRp.HotFollowPreviewState.Requested)
    }
}
