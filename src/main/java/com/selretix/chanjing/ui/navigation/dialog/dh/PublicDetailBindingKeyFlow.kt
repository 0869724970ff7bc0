/*
 * A cold flow that picks one key's snapshot from each map emitted by source. Each collect opens a
 * new source subscription, which PublicDetailBindingKeyCollector handles.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.nav.PublicFigureExtensionSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PublicDetailBindingKeyFlow(
    private val source: Flow<Map<String, PublicFigureExtensionSnapshot>>,
    private val key: String,
) : Flow<PublicFigureExtensionSnapshot?> {
    override suspend fun collect(collector: FlowCollector<PublicFigureExtensionSnapshot?>) {
        source.collect(PublicDetailBindingKeyCollector(collector, key))
    }
}
