/*
 * Turns a draft flow into a template flow. Each collect call collects the source and routes its
 * values through AigcTplDraftCollector to extract the templates.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AigcTplFlow(
	private val source: Flow<AigcCreationDraft?>,
) : Flow<AigcTpl?> {
	override suspend fun collect(collector: FlowCollector<AigcTpl?>) {
		source.collect(AigcTplDraftCollector(collector))
	}
}
