/*
 * Exposes a template flow as a string flow. Each collect call collects the source through
 * AigcVideoUrlCollector and never emits null.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AigcVideoUrlFlow(
	private val source: Flow<AigcTpl?>,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(AigcVideoUrlCollector(collector))
	}
}
