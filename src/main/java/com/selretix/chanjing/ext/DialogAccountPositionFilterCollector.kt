/*
 * Forwards each string from the source to the wrapped collector, but drops empty ones. A text made
 * only of spaces is not empty, so it still passes.
 */
package com.selretix.chanjing.ext

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-empty link texts.
internal class DialogAccountPositionFilterCollector(private val collector: FlowCollector<String>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The value's type is a non-null String, so this check only ever catches the empty string
        // "".
        if (value.isNullOrEmpty()) {
            return
        }
        return collector.emit(value)
    }
}
