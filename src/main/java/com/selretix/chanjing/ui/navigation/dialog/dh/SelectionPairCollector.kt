/*
 * Tags every string it receives with one fixed selection and passes the pair to the wrapped
 * collector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class SelectionPairCollector(
    private val collector: FlowCollector<Pair<PublicSelection, String>>,
    private val selection: PublicSelection
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(selection to value)
    }
}
