/*
 * Wraps an upstream Int flow so that each collection receives only values equal to 4, via
 * VoiceCloneBindFilterCollector.
 */
package com.selretix.chanjing.ext.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceCloneBindFilterFlow(
    private val upstream: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(VoiceCloneBindFilterCollector(collector))
    }
}
