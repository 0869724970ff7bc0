/*
 * Adapts a template collector so it accepts drafts: each draft's template goes downstream, and a
 * null draft sends null.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft
import kotlinx.coroutines.flow.FlowCollector

class AigcTplDraftCollector(
	private val downstream: FlowCollector<AigcTpl?>,
) : FlowCollector<AigcCreationDraft?> {
	override suspend fun emit(value: AigcCreationDraft?) {
		downstream.emit(value?.tpl)
	}
}
