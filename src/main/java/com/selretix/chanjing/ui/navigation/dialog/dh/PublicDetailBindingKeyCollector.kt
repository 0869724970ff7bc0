/*
 * Adapter that turns a stream of snapshot maps into a stream of the snapshot stored under one
 * fixed key.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.nav.PublicFigureExtensionSnapshot
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只转发当前 binding key 对应的快照。
 */
internal class PublicDetailBindingKeyCollector(
    private val collector: FlowCollector<PublicFigureExtensionSnapshot?>,
    private val key: String,
) : FlowCollector<Map<String, PublicFigureExtensionSnapshot>> {
    override suspend fun emit(value: Map<String, PublicFigureExtensionSnapshot>) {
        // A missing key emits null instead of being skipped, so downstream can see the entry
        // disappear.
        collector.emit(value[key])
    }
}
