/*
 * Forwards each session downstream as a string made of its cache prefix, "session" and its
 * generation.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import kotlinx.coroutines.flow.FlowCollector

internal class SessionPrefixCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<CreativeSession> {
    override suspend fun emit(value: CreativeSession) {
        collector.emit("${value.cachePrefix}:session:${value.generation}")
    }
}
