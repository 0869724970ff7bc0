/*
 * Forwards each Int downstream as true when it equals 1, otherwise false.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import kotlinx.coroutines.flow.FlowCollector

internal class MappedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        collector.emit(value == 1)
    }
}
