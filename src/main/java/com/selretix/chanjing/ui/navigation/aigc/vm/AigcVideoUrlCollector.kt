/*
 * Forwards each template's video downstream, or an empty string when the template or its video is
 * null.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import kotlinx.coroutines.flow.FlowCollector

class AigcVideoUrlCollector(
	private val downstream: FlowCollector<String>,
) : FlowCollector<AigcTpl?> {
	override suspend fun emit(value: AigcTpl?) {
		downstream.emit(value?.video.orEmpty())
	}
}
