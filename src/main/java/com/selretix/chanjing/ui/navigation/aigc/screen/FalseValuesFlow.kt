/*
 * Wraps a Boolean flow so its collectors receive only the false values, filtered through
 * FalseValueCollector.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FalseValuesFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FalseValueCollector(collector))
    }
}
