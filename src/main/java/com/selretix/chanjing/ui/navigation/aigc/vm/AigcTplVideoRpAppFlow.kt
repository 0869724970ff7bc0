/*
 * Streams an id's app into a collector. A non-null id uses dao.observeApp, and a null id sends a
 * single null; the function returns only when that flow completes.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun AigcTplVideoRp.emitAppFor(
	collector: FlowCollector<AigcApp?>,
	id: String?,
) {
	val flow: Flow<AigcApp?> = if (id != null) dao.observeApp(id) else flowOf(null)
	collector.emitAll(flow)
}
